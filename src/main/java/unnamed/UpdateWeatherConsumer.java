/*
 * Handles each live weather response on the main thread: it clears the presenter's error flag,
 * shows the response, and writes the new temperature and first weather entry back to the matching
 * saved_location row.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import id.syvoza.weathercast.model.apiresponse.currentweather.CurrentWeatherResponse;
import io.reactivex.functions.Consumer;

final class UpdateWeatherConsumer implements Consumer {
    private final SavedLocationPresenter presenter;

    @Override
    public final void accept(final Object responseRaw) {
        final SavedLocationPresenter presenter = this.presenter;
        final CurrentWeatherResponse response = (CurrentWeatherResponse) responseRaw;
        Log.i("CURRENT_THREAD", Thread.currentThread().getName());
        // Clearing the flag lets LoadLocationsObserver show its error again after a later failure.
        presenter.hasError = false;
        presenter.repository.showWeather(response);
        final SQLiteDatabase db = presenter.dao.dbHelper.getWritableDatabase();
        final ContentValues values = new ContentValues();
        values.put("temp", response.main.temp);
        values.put("weather_desc",
                response.weather.get(0).description);
        values.put("weather_id", response.weather.get(0).id);
        // Rows match on both id and the response's name; if none match, update changes nothing and
        // its count is ignored.
        db.update(
                "saved_location",
                values,
                "city_id = ? AND city_name = ? ",
                new String[]{
                        String.valueOf(response.id),
                        response.name
                }
        );
    }

    UpdateWeatherConsumer(final SavedLocationPresenter presenter) {
        this.presenter = presenter;
    }
}
