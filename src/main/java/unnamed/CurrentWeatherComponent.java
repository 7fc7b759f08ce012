/*
 * Contract with one method that injects dependencies into FragmentCurrentWeather.
 */
package unnamed;

import id.syvoza.weathercast.features.currentweather.FragmentCurrentWeather;

public interface CurrentWeatherComponent {
	void injectCurrentWeather(FragmentCurrentWeather fragment);
}
