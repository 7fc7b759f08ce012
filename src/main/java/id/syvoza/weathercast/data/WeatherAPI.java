package id.syvoza.weathercast.data;

import id.syvoza.weathercast.model.apiresponse.currentweather.CurrentWeatherResponse;
import id.syvoza.weathercast.model.apiresponse.forecast.ForecastResponse;
import io.reactivex.Observable;
import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The weather service's endpoints; unit is "metric", "imperial" or anything else for Kelvin.
 */
public interface WeatherAPI {
    @GET("weather")
    Single<CurrentWeatherResponse> getCurrentWeatherCity(@Query("q") String city, @Query("units") String unit);

    @GET("weather")
    Observable<CurrentWeatherResponse> getCurrentWeatherByID(@Query("id") long id, @Query("units") String unit);

    @GET("weather")
    Observable<CurrentWeatherResponse> getCurrentWeatherByLocation(@Query("lat") double lat, @Query("lon") double lon, @Query("units") String unit);

    /**
     * Five days from today; the first is dropped before it is shown and saved.
     */
    @GET("forecast/daily?cnt=5")
    Observable<ForecastResponse> getNextFourDaysForecastById(@Query("id") long id, @Query("units") String unit);

    @GET("forecast/daily?cnt=5")
    Observable<ForecastResponse> getNextFourDaysForecastByLocation(@Query("lat") double lat, @Query("lon") double lon, @Query("units") String unit);
}
