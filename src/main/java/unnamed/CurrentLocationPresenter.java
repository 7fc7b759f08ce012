/*
 * Backs the current-location screen. Its consumers pass results to the view, its static helpers
 * run the GPS-disabled dialog, and saveLocation writes the latest weather into SQLite through the
 * DAOs. The constructor turns the Retrofit into a WeatherAPI, and the subscriptions the loaders
 * start are collected in disposables.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.provider.Settings;
import android.util.Log;

import id.syvoza.weathercast.data.WeatherAPI;
import id.syvoza.weathercast.model.CurrentLocationModel;
import id.syvoza.weathercast.model.apiresponse.currentweather.CurrentWeatherResponse;

import retrofit2.Retrofit;
import io.reactivex.disposables.CompositeDisposable;
import android.support.v7.app.AlertDialog;

/**
 * Loads and stores current-location weather. currentWeatherDao and forecastDao are public fields and
 * must be set before saveLocation runs.
 */
public class CurrentLocationPresenter {
    /**
     * Tag for this class's log lines; LocationWeatherLoader also logs under it.
     */
    static final String TAG = CurrentLocationPresenter.class.getSimpleName();
    public CurrentWeatherDao currentWeatherDao;
    public ForecastDao forecastDao;
    public WeatherAPI weatherApi;
    /**
     * Collects the subscriptions registered through LoadingStartConsumer and the result consumers,
     * so that they can be disposed together.
     */
    public CompositeDisposable disposables;
    private Retrofit retrofit;
    public CurrentLocationView view;

    public CurrentLocationPresenter(CurrentLocationView view, Retrofit retrofit) {
        this.view = view;
        this.retrofit = retrofit;
        this.disposables = new CompositeDisposable();
        this.weatherApi = retrofit.create(WeatherAPI.class);
    }

    /**
     * String.valueOf turns a null message into the text "null", so Log.e is never handed a null
     * string.
     */
    public static final void logThrowable(Throwable t) throws Exception {
        Log.e(TAG, String.valueOf(t.getLocalizedMessage()));
    }

    static final void logError(Throwable t) throws Exception {
        Log.e(TAG, String.valueOf(t.getLocalizedMessage()));
    }

    /**
     * Copies the current weather into one row of current_weather, replacing any stored row, then
     * hands the forecast to ForecastDao. Only the first weather entry is read, and get(0) throws
     * on an empty list.
     */
    final void saveLocation(CurrentLocationModel model) {
        CurrentWeatherResponse currentWeatherResponse = model.currentWeatherResponse;
        SQLiteDatabase writableDatabase = currentWeatherDao.dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("city_name", currentWeatherResponse.name);
        values.put("city_id", Long.valueOf(currentWeatherResponse.id));
        values.put("latitude", Double.valueOf(currentWeatherResponse.coord.lat));
        values.put("longitude", Double.valueOf(currentWeatherResponse.coord.lon));
        values.put("weather_id", Integer.valueOf(currentWeatherResponse.weather.get(0).id));
        values.put("weather_desc", currentWeatherResponse.weather.get(0).description);
        values.put("weather_temp", Double.valueOf(currentWeatherResponse.main.temp));
        values.put("weather_temp_min", Double.valueOf(currentWeatherResponse.main.tempMin));
        values.put("weather_temp_max", Double.valueOf(currentWeatherResponse.main.tempMax));
        values.put("weather_date", Long.valueOf(currentWeatherResponse.dt));
        // Existing rows are cleared first; the new row is only written if that did not fail
        if (currentWeatherDao.hasCurrentWeather() && currentWeatherDao.dbHelper.getWritableDatabase().delete("current_weather", null, null) <= 0) {
            // Example: with no stored row the first test is false and the insert runs; a delete
            // that removes 1 row also lets it run; a delete of 0 rows takes this branch, so
            // nothing is inserted.
            Log.w("CurrentLocationQuery", "failed delete existing data!");
        } else {
            writableDatabase.insert("current_weather", null, values);
        }
        // The forecast is saved whether or not the current-weather row was written.
        this.forecastDao.saveForecast(model.forecastResponse);
    }

    /**
     * Because the dialog is not cancelable, the user can close it only with "Go to Settings",
     * which opens the location settings, or with "Cancel".
     */
    static void showGpsDisabledDialog(Context context) {
        new AlertDialog.Builder(context).setMessage("GPS Is Disabled. Would You Like To Enable It?").setCancelable(false).setPositiveButton("Go to Settings", new GpsSettingsClickListener(context)).setNegativeButton("Cancel", CancelClickListener.instance).create().show();
    }

    static final void openLocationSettings(Context context) {
        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    static final void cancelDialog(DialogInterface dialog) {
        dialog.cancel();
    }
}
