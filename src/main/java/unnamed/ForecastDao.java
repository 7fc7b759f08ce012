/*
 * Stores and reads forecast rows in the four_days_forecast table. saveForecast replaces the stored
 * rows with a response's list, and getForecast rebuilds a ForecastResponse from whatever rows are
 * present. Both methods go through the shared database helper. The min and max temperatures are
 * written into each other's columns and swapped back on read, so the two methods have to be
 * changed together.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import id.syvoza.weathercast.model.apiresponse.forecast.ForecastResponse;
import id.syvoza.weathercast.model.apiresponse.forecast.ListItem;
import id.syvoza.weathercast.model.apiresponse.forecast.Temp;
import id.syvoza.weathercast.model.apiresponse.forecast.WeatherItem;

import java.util.ArrayList;
import java.util.List;

public final class ForecastDao {
	private WeatherDatabaseHelper dbHelper;

	public ForecastDao(final WeatherDatabaseHelper helper) {
		this.dbHelper = helper;
	}

	/**
	 * Returns null for an empty table. Otherwise it adds one ListItem per row, in the order SQLite
	 * returns them, since no ORDER BY is given.
	 */
	public final ForecastResponse getForecast() {
		ForecastResponse responseData;
		List<ListItem> listData = new ArrayList<>();
		SQLiteDatabase database = dbHelper.getReadableDatabase();
		Cursor cursor = null;
		responseData = null;
		try {
			cursor = database.query("four_days_forecast", null, null, null, null, null, null);
			if (cursor.getCount() > 0) {
				if (cursor.moveToFirst()) {
					responseData = new ForecastResponse();
					do {
						ListItem item = new ListItem();
						item.dt = cursor.getLong(cursor.getColumnIndex("weather_date"));
						List<WeatherItem> weathers = new ArrayList<>();
						WeatherItem weather = new WeatherItem();
						// Only the weather id is restored; no description is stored for forecast
						// rows.
						weather.id = cursor.getInt(cursor.getColumnIndex("weather_id"));
						weathers.add(weather);
						item.weather = weathers;
						Temp temp = new Temp();
						// The column names are crossed on purpose to undo the crossing in
						// saveForecast. A stored min of 20 and max of 30 come back as min 20 and
						// max 30.
						temp.min = cursor.getDouble(cursor.getColumnIndex("temp_max"));
						temp.max = cursor.getDouble(cursor.getColumnIndex("temp_min"));
						item.temp = temp;
						listData.add(item);
					} while (cursor.moveToNext());
					responseData.list = listData;
				}

			} else {
				responseData = null;
				Log.i("CurrentLocationQuery",
						"no data for getCurrentLocationFromDB");
			}
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return responseData;
	}

	/**
	 * Returns the sum of the row ids that insert reports, with −1 counted for each failed row. An
	 * empty list inserts nothing and returns 0, and a null response fails on response.list.
	 */
	public final long saveForecast(final ForecastResponse response) {
		long res = 0;
		SQLiteDatabase wd = dbHelper.getWritableDatabase();
		if (hasForecast()) {
			// Deletes every existing row before inserting. If nothing is deleted, no rows are
			// inserted and the method returns 0.
			final int del = dbHelper.getWritableDatabase().delete("four_days_forecast", null, null);
			if (del > 0) {
				for (int i = 0; i < response.list.size(); i++) {
					final ListItem item = response.list.get(i);
					final ContentValues values = new ContentValues();
					// Only the first weather entry of each item is kept, so each item needs at
					// least one entry.
					values.put("weather_id", item.weather.get(0).id);
					values.put("temp_min", item.temp.max);
					values.put("temp_max", item.temp.min);
					values.put("weather_date", item.dt);
					res += wd.insert("four_days_forecast", null, values);
				}
			} else Log.w("CurrentLocationQuery", "failed delete existing data!");
		} else
			for (int i = 0; i < response.list.size(); i++) {
				final ListItem item = response.list.get(i);
				final ContentValues values = new ContentValues();
				values.put("weather_id", item.weather.get(0).id);
				values.put("temp_min", item.temp.max);
				values.put("temp_max", item.temp.min);
				values.put("weather_date", item.dt);
				res += wd.insert("four_days_forecast", null, values);
			}
		return res;
	}

	/**
	 * Counts rows with a full query. saveForecast uses it to decide whether a delete is needed.
	 */
	private boolean hasForecast() {
		SQLiteDatabase database = dbHelper.getReadableDatabase();
		Cursor cursor = null;
		int count = 0;
		try {
			cursor = database.query(
					"four_days_forecast",  // Table to Query
					null,   // all columns
					null,
					null,
					null,
					null,
					null
			);
			count = cursor.getCount();
		} finally {
			if (cursor != null) cursor.close();
		}
		return count > 0;
	}
}
