/*
 * Injects a SavedLocationPresenter into a FragmentSavedLocation's presenter field, taking whatever
 * instance the provider hands out on each call.
 */
package unnamed;

import id.syvoza.weathercast.features.savedlocation.FragmentSavedLocation;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link FragmentSavedLocation}.
 */
public final class SavedLocationFragment_MembersInjector
        implements MembersInjector<FragmentSavedLocation> {
    private final Provider<SavedLocationPresenter> presenterProvider;

    private SavedLocationFragment_MembersInjector(
            Provider<SavedLocationPresenter> presenterProvider) {
        // Checked only when assertions are enabled; otherwise a null provider fails later, in
        // injectMembers.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FragmentSavedLocation> create(
            Provider<SavedLocationPresenter> presenterProvider) {
        return new SavedLocationFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(FragmentSavedLocation instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection makes a new get() call, so whether fragments share a presenter depends on
        // the provider.
        instance.presenter = presenterProvider.get();
    }
}
