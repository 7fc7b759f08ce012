/*
 * A forecast day's weather condition, of which only the id is kept.
 */
package id.syvoza.weathercast.model.apiresponse.forecast;

public class WeatherItem {
    public int id;
}
