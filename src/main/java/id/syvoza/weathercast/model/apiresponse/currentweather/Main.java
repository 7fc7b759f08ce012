/*
 * Temperatures in the requested unit; min and max come from snake_case JSON keys.
 */
package id.syvoza.weathercast.model.apiresponse.currentweather;

import com.google.gson.annotations.SerializedName;

public class Main {
    public double temp;
    @SerializedName("temp_min")
    public double tempMin;
    @SerializedName("temp_max")
    public double tempMax;
}
