/*
 * Latitude and longitude of the place in a current-weather response.
 */
package id.syvoza.weathercast.model.apiresponse.currentweather;

public class Coord {
    public double lat;
    public double lon;
}
