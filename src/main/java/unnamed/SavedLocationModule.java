/*
 * Holds the SavedLocationRepository that SavedLocationRepositoryProvider returns on every get.
 */
package unnamed;

public class SavedLocationModule {
    final SavedLocationRepository repository;

    public SavedLocationModule(SavedLocationRepository repository) {
        this.repository = repository;
    }
}
