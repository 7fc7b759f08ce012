/*
 * Reads the saved_location table in two forms: a list of city ids ordered by insertion id, and a
 * list of partial weather responses. The id list can also be read through an Observable that runs
 * the query on the IO scheduler. Both reads close their cursor in finally, and both return an
 * empty list rather than null when the table has no rows.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import id.syvoza.weathercast.model.apiresponse.currentweather.CurrentWeatherResponse;
import id.syvoza.weathercast.model.apiresponse.currentweather.Main;
import id.syvoza.weathercast.model.apiresponse.currentweather.WeatherItem;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Reads saved locations from the sqlite DB
 */
public final class SavedLocationDao {
	public WeatherDatabaseHelper dbHelper;

	public SavedLocationDao(final WeatherDatabaseHelper helper) {
		this.dbHelper = helper;
	}

	/**
	 * Get SavedLocationIds
	 *
	 * @return list of SavedLocation id
	 */
	final List<Long> getSavedLocationIds() {
		final List<Long> locations = new ArrayList<>();
		final SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = null;
		try {
			// Only city_id and city_name are fetched. Sorting by _id ascending keeps the ids in
			// insertion order.
			cursor = db.query(
					"saved_location",  // Table to Query
					new String[]{
							"city_id",
							"city_name"
					},
					null,
					null,
					null,
					null,
					"_id ASC"
			);
			if (cursor.getCount() > 0) {
				if (cursor.moveToFirst()) {
					do {
						final String name = cursor.getString(cursor.getColumnIndex("city_name"));
						// Logs each city name as its id is added.
						Log.i("getListSavedLocationID", name);
						locations.add(cursor.getLong(cursor.getColumnIndex("city_id")));
					} while (cursor.moveToNext());
				}
			} else {
				Log.i("SavedLocationQuery", "saved_location is empty");
			}
		} finally {
			if (cursor != null) cursor.close();
		}
		return locations;
	}

	/**
	 * Observe saved location ids
	 *
	 * @return observable that will emit list of saved location ids from db
	 */
	public final Observable<List<Long>> observeSavedLocationIds() {
		// fromCallable defers the query until subscription and emits one list. subscribeOn moves
		// the database work onto the IO scheduler.
		return Observable.fromCallable(this::getSavedLocationIds)
				.subscribeOn(Schedulers.io());
	}

	/**
	 * Fetches all columns but fills only id, name, weather id, description and temperature.
	 * Latitude and longitude are left unset.
	 */
	final List<CurrentWeatherResponse> getSavedLocations() {
		final List<CurrentWeatherResponse> locations = new ArrayList<>();
		final SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = null;
		try {
			cursor = db.query(
					"saved_location",  // Table to Query
					null,   // all columns
					null,
					null,
					null,
					null,
					null
			);
			// A row count of zero skips the loop and returns the still-empty list.
			if (cursor.getCount() > 0) {
				if (cursor.moveToFirst()) {
					do {
						final CurrentWeatherResponse response = new CurrentWeatherResponse();
						response.id = cursor.getLong(cursor.getColumnIndex("city_id"));
						response.name = cursor.getString(cursor.getColumnIndex("city_name"));
						WeatherItem weather = new WeatherItem();
						weather.id = cursor.getInt(cursor.getColumnIndex("weather_id"));
						weather.description = cursor.getString(cursor.getColumnIndex("weather_desc"));
						List<WeatherItem> weathers = new ArrayList<>();
						weathers.add(weather);
						response.weather = weathers;
						Main main = new Main();
						// The saved temperature goes into main.temp; no min or max is stored for
						// saved locations.
						main.temp = cursor.getDouble(cursor.getColumnIndex("temp"));
						response.main = main;
						locations.add(response);
					} while (cursor.moveToNext());
				}
			} else {
				Log.i("SavedLocationQuery", "saved_location is empty");
			}
		} finally {
			if (cursor != null) cursor.close();
		}
		return locations;
	}
}
