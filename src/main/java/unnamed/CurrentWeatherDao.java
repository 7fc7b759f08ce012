/*
 * Reads the cached current weather from the current_weather table into a CurrentWeatherResponse,
 * or reports whether that table holds any row. Each method opens the readable database from the
 * shared helper, runs one query over every column, and closes its cursor in a finally block.
 * Nothing here writes to the table.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import id.syvoza.weathercast.model.apiresponse.currentweather.Coord;
import id.syvoza.weathercast.model.apiresponse.currentweather.CurrentWeatherResponse;
import id.syvoza.weathercast.model.apiresponse.currentweather.Main;
import id.syvoza.weathercast.model.apiresponse.currentweather.WeatherItem;

import java.util.ArrayList;
import java.util.List;

public final class CurrentWeatherDao {
	public WeatherDatabaseHelper dbHelper;

	public CurrentWeatherDao(final WeatherDatabaseHelper helper) {
		this.dbHelper = helper;
	}

	/**
	 * Returns null when the table is empty. Otherwise it returns only the first row, filling name,
	 * id, coordinates, a one-item weather list, the three temperatures and the date.
	 */
	public final CurrentWeatherResponse getCurrentWeather() {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = null;
		CurrentWeatherResponse data = null;
		try {
			cursor = db.query(
					"current_weather",  // Table to Query
					null,   // all columns
					null,
					null,
					null,
					null,
					null
			);
			// With three rows stored, count is 3, so the cursor moves to row one and rows two and
			// three are ignored.
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				data = new CurrentWeatherResponse();
				data.name = cursor.getString(cursor.getColumnIndex("city_name"));
				data.id = cursor.getLong(cursor.getColumnIndex("city_id"));
				Coord coord = new Coord();
				coord.lat = cursor.getDouble(cursor.getColumnIndex("latitude"));
				coord.lon = cursor.getDouble(cursor.getColumnIndex("longitude"));
				data.coord = coord;
				WeatherItem weatherItem = new WeatherItem();
				weatherItem.id = cursor.getInt(cursor.getColumnIndex("weather_id"));
				weatherItem.description = cursor.getString(cursor.getColumnIndex("weather_desc"));
				List<WeatherItem> weatherList = new ArrayList<>();
				weatherList.add(weatherItem);
				data.weather = weatherList;
				Main main = new Main();
				main.temp = cursor.getDouble(cursor.getColumnIndex("weather_temp"));
				main.tempMin = cursor.getDouble(cursor.getColumnIndex("weather_temp_min"));
				main.tempMax = cursor.getDouble(cursor.getColumnIndex("weather_temp_max"));
				data.main = main;
				data.dt = cursor.getLong(cursor.getColumnIndex("weather_date"));
			} else {
				Log.i("CurrentLocationQuery", "no data for getCurrentLocationFromDB");
			}
		} finally {
			// The cursor stays null if the query throws, so the null check keeps the finally block
			// from failing too.
			if (cursor != null) cursor.close();
		}
		return data;
	}

	/**
	 * Fetches every row only to count them. It returns true for one or more rows and false for
	 * zero.
	 */
	public final boolean hasCurrentWeather() {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = null;
		int count = 0;
		try {
			cursor = db.query(
					"current_weather",  // Table to Query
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
