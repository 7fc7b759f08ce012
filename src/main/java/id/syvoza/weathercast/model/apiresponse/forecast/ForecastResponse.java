/*
 * Gson fills list with one ListItem per forecast day, in JSON order.
 */
package id.syvoza.weathercast.model.apiresponse.forecast;

import java.util.List;

public class ForecastResponse {
    public List<ListItem> list;
}
