/*
 * One weather condition; the screens show only the first entry's description.
 */
package id.syvoza.weathercast.model.apiresponse.currentweather;

public class WeatherItem {
    public int id;
    public String description;
}
