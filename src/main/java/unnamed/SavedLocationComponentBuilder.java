/*
 * Carries the network component and module that SavedLocationComponent wires together when it is
 * constructed.
 */
package unnamed;

public final class SavedLocationComponentBuilder {
    public RetrofitComponent networkComponent;

    public SavedLocationModule savedLocationModule;

    private SavedLocationComponentBuilder() {
    }

    SavedLocationComponentBuilder(byte b) {
        this();
    }
}
