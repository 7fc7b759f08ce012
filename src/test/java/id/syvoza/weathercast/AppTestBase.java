package id.syvoza.weathercast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.google.android.gms.location.places.internal.PlaceEntity;

import id.syvoza.weathercast.features.home.MainActivity;

import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import weatherstub.WeatherServer;

/**
 * Starts the weather service stand-in on loopback and points the app at it, as the README's
 * start command does; the app itself starts as the launcher starts it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static WeatherServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = WeatherServer.start(0);
        System.setProperty("weathercast.baseUrl", "http://127.0.0.1:" + server.port() + "/data/2.5/");
        System.setProperty("weathercast.apiKey", "test-key");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    protected static ActivityController<MainActivity> launch() {
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Runs the main looper until the condition holds, while the io threads do their work. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** Answers the place picker that the activity started last with the given place. */
    protected static void answerPicker(MainActivity activity, PlaceEntity place) {
        IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(101, picker.requestCode);
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("selected_place", place));
    }

    /** Runs the action with the weather service down, then brings it back on the same port. */
    protected static <T> T withServerStopped(Callable<T> action) throws Exception {
        int port = server.port();
        server.stop();
        try {
            return action.call();
        } finally {
            server = WeatherServer.start(port);
        }
    }

    /** Adds a saved place, as the saved-location page stores one. */
    protected static void save(long id, String name, double temp, String desc) {
        ContentValues row = new ContentValues();
        row.put("city_id", id);
        row.put("city_name", name);
        row.put("latitude", 0.0);
        row.put("longitude", 0.0);
        row.put("weather_id", 0);
        row.put("weather_desc", desc);
        row.put("temp", temp);
        try (SQLiteDatabase db = database()) {
            db.insert("saved_location", null, row);
        }
    }

    protected static SQLiteDatabase database() {
        return ((App) RuntimeEnvironment.getApplication()).appComponent.getWeatherDatabaseHelper().getWritableDatabase();
    }
}
