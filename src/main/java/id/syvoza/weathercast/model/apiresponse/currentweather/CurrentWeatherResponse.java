/*
 * Gson fills it from one current-weather answer, matching field names to JSON keys.
 */
package id.syvoza.weathercast.model.apiresponse.currentweather;

import java.util.List;

public class CurrentWeatherResponse {
    public String name;
    public long id;
    public Coord coord;
    public List<WeatherItem> weather;
    public Main main;
    public long dt;
}
