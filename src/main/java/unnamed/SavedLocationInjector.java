/*
 * Injects a FragmentSavedLocation's dependencies from the saved-location graph.
 */
package unnamed;

import id.syvoza.weathercast.features.savedlocation.FragmentSavedLocation;

public interface SavedLocationInjector {
    void inject(FragmentSavedLocation fragmentSavedLocation);
}
