/*
 * View contract the presenter's handlers report to; getAppComponent supplies the database helper
 * and preferences they read.
 */
package unnamed;

import id.syvoza.weathercast.model.apiresponse.currentweather.CurrentWeatherResponse;

import java.util.List;

public interface SavedLocationRepository extends BaseView {

    void showWeather(final CurrentWeatherResponse result);

    void showSavedLocations(List<CurrentWeatherResponse> results);

    void showLoading();

    void showError(String message);

    AppComponent getAppComponent();
}
