/*
 * Fills MainActivity's fragmentNavigator field from a LicenseDialog provider each time
 * injectMembers runs.
 */
package unnamed;

import id.syvoza.weathercast.features.home.MainActivity;
import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector {
    private static final boolean $assertionsOff;

    private final Provider<LicenseDialog> presenterProvider;

    @Override
    public final void injectMembers(Object obj) {
        // Casting null goes through, so the check below is what reports a null activity; an object
        // of any other type fails the cast.
        MainActivity mainActivity = (MainActivity) obj;
        if (mainActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection assigns whatever the provider returns at that point, replacing any
        // earlier value.
        mainActivity.fragmentNavigator = this.presenterProvider.get();
    }

    private MainActivityMembersInjector(Provider<LicenseDialog> presenterProvider) {
        if (!$assertionsOff && presenterProvider == null) {
            throw new AssertionError();
        }
        this.presenterProvider = presenterProvider;
    }

    static {
        // This makes the constructor's null check a no-op.
        $assertionsOff = true;
    }

    public static MembersInjector<MainActivity> create(Provider<LicenseDialog> presenterProvider) {
        return new MainActivityMembersInjector(presenterProvider);
    }
}
