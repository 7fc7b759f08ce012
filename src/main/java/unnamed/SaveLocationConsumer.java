/*
 * Saves a chosen place as a saved_location row built from its weather response and the caller's
 * city name, then shows it in the view.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import id.syvoza.weathercast.model.apiresponse.currentweather.CurrentWeatherResponse;
import io.reactivex.functions.Consumer;

public final class SaveLocationConsumer implements Consumer {
    private final SavedLocationPresenter presenter;
    private final String cityName;

    public SaveLocationConsumer(final SavedLocationPresenter presenter,
                                final String cityName) {
        this.presenter = presenter;
        this.cityName = cityName;
    }

    @Override
    public final void accept(final Object resultRaw) {
        final CurrentWeatherResponse result = (CurrentWeatherResponse) resultRaw;

        final SQLiteDatabase db = this.presenter
                .dao.dbHelper.getWritableDatabase();

        final ContentValues values = new ContentValues();
        values.put("city_id", result.id);
        // The stored name is the caller's, not the response's; UpdateWeatherConsumer later matches
        // rows on the response name, so the row is refreshed only when the two agree.
        values.put("city_name", cityName);
        values.put("latitude", result.coord.lat);
        values.put("longitude", result.coord.lon);

        values.put("temp", result.main.temp);
        // Only the first weather entry is kept; an empty list throws here.
        values.put("weather_desc", result.weather.get(0).description);
        values.put("weather_id", result.weather.get(0).id);

        final long r = db.insert("saved_location", null, values);
        Log.i(SavedLocationPresenter.TAG, "try to inserting: " + result.toString());
        Log.i(SavedLocationPresenter.TAG, "insert data -> " + r);

        // insert returns -1 on failure, so the view is only updated for a real row id.
        if (r > 0) {
            this.presenter.repository.showWeather(result);
        }
    }
}
