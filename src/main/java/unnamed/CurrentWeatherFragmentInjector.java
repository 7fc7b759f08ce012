/*
 * Sets a FragmentCurrentWeather's presenter field from the given provider each time injectMembers
 * runs.
 */
package unnamed;

import id.syvoza.weathercast.features.currentweather.FragmentCurrentWeather;
import javax.inject.Provider;

public final class CurrentWeatherFragmentInjector implements MembersInjector {
    private static final boolean $assertionsOff;
    private final Provider<CurrentLocationPresenter> presenterProvider;

    @Override
    public final void injectMembers(Object obj) {
        // Casting null succeeds, so the explicit check below is what rejects a null target; an
        // object of any other type fails here with a ClassCastException.
        FragmentCurrentWeather fragmentCurrentWeather = (FragmentCurrentWeather) obj;
        if (fragmentCurrentWeather == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Injecting a second time replaces the presenter with whatever the provider returns at
        // that point.
        fragmentCurrentWeather.presenter = this.presenterProvider.get();
    }

    private CurrentWeatherFragmentInjector(Provider<CurrentLocationPresenter> presenterProvider) {
        if (!$assertionsOff && presenterProvider == null) {
            throw new AssertionError();
        }
        this.presenterProvider = presenterProvider;
    }

    static {
        // Set once when the class loads, so the constructor's null check is skipped.
        $assertionsOff = true;
    }

    public static MembersInjector<FragmentCurrentWeather> create(Provider<CurrentLocationPresenter> presenterProvider) {
        return new CurrentWeatherFragmentInjector(presenterProvider);
    }
}
