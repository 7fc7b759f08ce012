/*
 * Pairs one current-weather response with one forecast response so they travel as one value,
 * whether zipped from the service or read from the two DAOs at start.
 */
package id.syvoza.weathercast.model;

import id.syvoza.weathercast.model.apiresponse.currentweather.CurrentWeatherResponse;
import id.syvoza.weathercast.model.apiresponse.forecast.ForecastResponse;

/**
 * The current weather of one place with its forecast.
 */
public class CurrentLocationModel {
    public CurrentWeatherResponse currentWeatherResponse;
    public ForecastResponse forecastResponse;

    public CurrentLocationModel(CurrentWeatherResponse currentWeatherResponse, ForecastResponse forecastResponse) {
        this.currentWeatherResponse = currentWeatherResponse;
        this.forecastResponse = forecastResponse;
    }
}
