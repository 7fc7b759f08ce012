/*
 * Contract that injects App and exposes database and preference helpers.
 */
package unnamed;

import id.syvoza.weathercast.App;

public interface AppComponent {
	void inject(App application);

	WeatherDatabaseHelper getWeatherDatabaseHelper();

	PreferencesHelper getPreferences();

}
