/*
 * Opens the local SQLite database through SQLiteOpenHelper and creates its three tables on first
 * use. The column names here must match the strings the three DAO classes query and insert by.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class WeatherDatabaseHelper extends SQLiteOpenHelper {
	private static final String LOG_TAG = WeatherDatabaseHelper.class.getSimpleName();

	public WeatherDatabaseHelper(Context context) {

		// Schema version 1; opening with a higher version would route to onUpgrade below.
		super(context, "weathercast.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase sqLiteDatabase) {
		// Every column is NOT NULL, so a row must supply each value.
		sqLiteDatabase.execSQL("CREATE TABLE current_weather (" +
				"_id INTEGER PRIMARY KEY AUTOINCREMENT," +
				"city_id INTEGER NOT NULL, " +
				"city_name TEXT NOT NULL, " +
				"latitude REAL NOT NULL, " +
				"longitude REAL NOT NULL, " +
				"weather_id INTEGER NOT NULL, " +
				"weather_desc TEXT NOT NULL, " +
				"weather_temp REAL NOT NULL, " +
				"weather_temp_min REAL NOT NULL, " +
				"weather_temp_max REAL NOT NULL, " +
				"weather_date INTEGER NOT NULL " +
				"); ");
		// Forecast rows are replaced as a whole by ForecastDao.saveForecast.
		sqLiteDatabase.execSQL("CREATE TABLE four_days_forecast (" +
				"_id INTEGER PRIMARY KEY AUTOINCREMENT," +
				"weather_id INTEGER NOT NULL, " +
				"weather_date INTEGER NOT NULL, " +
				"temp_min REAL NOT NULL, " +
				"temp_max REAL NOT NULL " +
				"); ");
		// Stores one row per saved city, with coordinates, weather and a single temperature.
		sqLiteDatabase.execSQL("CREATE TABLE saved_location (" +
				"_id INTEGER PRIMARY KEY AUTOINCREMENT," +
				"city_id INTEGER NOT NULL, " +
				"city_name TEXT NOT NULL, " +
				"latitude REAL NOT NULL, " +
				"longitude REAL NOT NULL, " +
				"weather_id INTEGER NOT NULL, " +
				"weather_desc TEXT NOT NULL, " +
				"temp REAL NOT NULL " +
				"); ");
	}

	/**
	 * The empty body changes nothing on a version bump.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

	}
}
