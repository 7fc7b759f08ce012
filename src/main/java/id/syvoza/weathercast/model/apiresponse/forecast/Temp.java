/*
 * A forecast day's lowest and highest temperature in the requested unit.
 */
package id.syvoza.weathercast.model.apiresponse.forecast;

public class Temp {
    public double min;
    public double max;
}
