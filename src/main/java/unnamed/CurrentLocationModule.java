/*
 * Holds the CurrentLocationView that CurrentLocationViewProvider hands to the presenter factory.
 */
package unnamed;

public class CurrentLocationModule {
    final CurrentLocationView view;

    public CurrentLocationModule(CurrentLocationView view) {
        this.view = view;
    }
}
