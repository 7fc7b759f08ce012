/*
 * One forecast day: dt in seconds, its temperatures and conditions.
 */
package id.syvoza.weathercast.model.apiresponse.forecast;

import java.util.List;

public class ListItem {
    public long dt;
    public Temp temp;
    public List<WeatherItem> weather;
}
