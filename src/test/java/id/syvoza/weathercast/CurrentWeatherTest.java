/*
 * Drives the current-weather page end to end through MainActivity, with AppTestBase's local server
 * answering the service calls and Robolectric shadows supplying location, permissions, dialogs,
 * toasts and logs. Each test triggers a start, GPS press, menu item or place pick, runs the main
 * looper until the page changes, then checks the shown text with assertPage and the saved rows
 * with assertStored. Stored rows are written straight into the tables the DAOs read, so these
 * tests also pin down their column names and the forecast's min/max layout.
 */
package id.syvoza.weathercast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.location.places.internal.PlaceEntity;
import com.google.android.gms.maps.model.LatLng;

import id.syvoza.weathercast.features.home.MainActivity;
import id.syvoza.weathercast.model.apiresponse.forecast.ForecastResponse;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ForecastDao;


public class CurrentWeatherTest extends AppTestBase {
    /**
     * The two permissions the location request asks for; assertLocationPermissionRequested
     * compares them as a list, so their order matters.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /** Jakarta as the service tells it in metric units: the page, then the four days after today. */
    private static final String[] JAKARTA = {"Jakarta", "31.0°", "moderate rain", "29.0° / 34.0°", "28.0° / 35.0°", "26.0° / 33.0°", "29.0° / 36.0°", "27.0° / 34.0°"};

    /**
     * With nothing stored, the start-up load must end in the empty text rather than the content;
     * waitFor loops because the read runs on a real io thread.
     */
    @Test
    public void startWithNothingStoredShowsEmptyState() throws Exception {
        MainActivity activity = launch().get();
        waitFor(() -> activity.findViewById(R.id.tv_empty).isShown());
        assertFalse(activity.findViewById(R.id.view_content).isShown());
    }

    /**
     * A forecast alone is not enough for a page: four day rows without a current_weather row must
     * still end in the empty text and raise no error toast.
     */
    @Test
    public void startWithOnlyAForecastStoredShowsEmptyState() {
        // Rows are 86400 seconds, one day, apart from 1_600_000_000, with min 15 to 18 and max 25
        // to 28; for i = 3 that is 1_600_259_200, 18 and 28.
        for (int i = 0; i < 4; i++) database().insert("four_days_forecast", null, dayRow(1_600_000_000L + i * 86400, 15 + i, 25 + i));
        // Set before launch, so the Schedulers.io() call in onCreateView gets this TestScheduler
        // and the load waits for triggerActions instead of needing a polling wait.
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        try {
            MainActivity activity = launch().get();
            // Runs the queued io work, the DAO read, on this thread; idle then delivers the result
            // that was posted to the main looper.
            io.triggerActions();
            idle();
            assertTrue(activity.findViewById(R.id.tv_empty).isShown());
            // No toast means the missing row was handled as empty, not as a load error.
            assertNull(ShadowToast.getTextOfLatestToast());
        } finally {
            // Reset in finally so the TestScheduler cannot leak into later tests, even when an
            // assertion fails.
            RxJavaPlugins.reset();
        }
    }

    /**
     * Stores Jakarta with older values, then checks that start shows the stored page and replaces
     * it from the service once the service answers.
     */
    @Test
    public void startShowsStoredLocationThenRefreshesAndSavesItById() throws Exception {
        SQLiteDatabase db = database();
        db.insert("current_weather", null, storedJakarta());
        // The same four days as the test above, shown as 15.0° / 25.0° up to 18.0° / 28.0°.
        for (int i = 0; i < 4; i++) db.insert("four_days_forecast", null, dayRow(1_600_000_000L + i * 86400, 15 + i, 25 + i));

        // Offline first: the refresh fails quietly, so the stored page stays up to be read.
        ActivityController<MainActivity> offline = withServerStopped(() -> {
            // launch() runs inside withServerStopped so the whole start-up load, with its failed
            // refresh, happens while the server is down.
            ActivityController<MainActivity> c = launch();
            waitFor(() -> c.get().findViewById(R.id.view_content).isShown());
            return c;
        });
        // Values come from storedJakarta and dayRow: 20.5 shows as 20.5°, min 18 and max 23 as
        // 18.0° / 23.0°, and day i as 15+i and 25+i.
        assertPage(offline.get(), "Jakarta", "20.5°", "clear sky", "18.0° / 23.0°", "15.0° / 25.0°", "16.0° / 26.0°", "17.0° / 27.0°", "18.0° / 28.0°");
        assertNull(ShadowToast.getTextOfLatestToast());
        // Destroying the offline activity runs onDestroyView, which disposes its loads and unbinds
        // its views before the next launch.
        offline.pause().stop().destroy();

        // The server is back on the same port, so the base URL set in startServer still reaches
        // it.
        MainActivity activity = launch().get();
        // Waits on the description because the city already reads Jakarta from storage; only
        // moderate rain, the service's text, shows that the refresh landed.
        waitFor(() -> text(activity, R.id.tv_description).equals("moderate rain"));
        assertPage(activity, JAKARTA);
        // After the refresh there is still exactly one current_weather row, now the service's
        // Jakarta under id 1642911, with new days starting at 28 to 35.
        assertStored(1642911, "Jakarta", "moderate rain", 31.0, 29.0, 34.0, 28.0, 35.0);
    }

    /**
     * With GPS off, the button shows a dialog instead of asking for permission; Go to Settings
     * opens the system location settings, and Cancel only closes the dialog.
     */
    @Test
    public void gpsButtonWithGpsOffOffersLocationSettingsOrCancel() throws Exception {
        MainActivity activity = launch().get();
        // Switched off after launch, so the test relies on the provider state being read when the
        // button is pressed.
        locationManager().setProviderEnabled(LocationManager.GPS_PROVIDER, false);

        AlertDialog dialog = clickGps(activity);
        assertEquals("GPS Is Disabled. Would You Like To Enable It?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("Go to Settings", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // getNextStartedActivity removes the intent it returns, so the later assertNull sees only
        // what Cancel started.
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(dialog.isShowing());

        // A second press builds a new dialog, since the first one was dismissed.
        dialog = clickGps(activity);
        assertEquals("Cancel", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * With GPS on, the button asks for both location permissions under request code 11; once they
     * are granted, the page shows London's weather and saves it.
     */
    @Test
    public void gpsButtonWithGpsOnAsksPermissionThenShowsAndSavesWeatherAtLastKnownLocation() throws Exception {
        MainActivity activity = launch().get();
        locationManager().setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location london = new Location(LocationManager.GPS_PROVIDER);
        london.setLatitude(51.5);
        london.setLongitude(-0.12);
        // Only a last known location is planted, so the page must come from this cached value at
        // 51.5 / -0.12.
        locationManager().setLastKnownLocation(LocationManager.GPS_PROVIDER, london);

        activity.findViewById(R.id.btn_gps).performClick();
        assertLocationPermissionRequested(activity);
        // Robolectric does not answer the request on its own: the permissions are granted on the
        // application shadow and the result is delivered to the activity by hand with the same
        // code 11.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        activity.onRequestPermissionsResult(11, LOCATION, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        waitFor(() -> text(activity, R.id.tv_city).equals("London"));
        assertPage(activity, "London", "11.5°", "broken clouds", "9.5° / 14.5°", "8.5° / 15.5°", "6.5° / 13.5°", "9.5° / 16.5°", "7.5° / 14.5°");
        // The server's London answer is stored under id 2643743 as the only row, with its first
        // forecast day at 8.5 to 15.5.
        assertStored(2643743, "London", "broken clouds", 11.5, 9.5, 14.5, 8.5, 15.5);
    }

    /**
     * The toolbar's location item reaches the same permission request, code 11, as the GPS button.
     */
    @Test
    public void locationMenuItemStartsTheLocationRequest() {
        MainActivity activity = launch().get();
        shadowOf(activity).clickMenuItem(R.id.action_location);
        assertLocationPermissionRequested(activity);
    }

    @Test
    public void searchItemOpensPlacePickerAndPickedPlaceIsShownSavedAndLogged() throws Exception {
        MainActivity activity = launch().get();
        // The place and the service's answer both say Jakarta; tv_city is filled from the
        // service's response, not from the PlaceEntity.
        pickPlace(activity, new PlaceEntity("Jakarta", new LatLng(-6.2, 106.8)));

        waitFor(() -> text(activity, R.id.tv_city).equals("Jakarta"));
        assertPage(activity, JAKARTA);
        assertStored(1642911, "Jakarta", "moderate rain", 31.0, 29.0, 34.0, 28.0, 35.0);
        // ShadowLog keeps the analytics log lines, and one of them must match this event name and
        // parameter layout exactly.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(log -> log.msg.equals("search {content_type=CURRENT_LOCATION, search_term=Jakarta}")));
    }

    /**
     * If the service is down when a place is picked, a Couldn't Load Data toast appears and the
     * page stays hidden.
     */
    @Test
    public void pickedPlaceWhenServiceFailsShowsErrorToast() throws Exception {
        MainActivity activity = launch().get();
        // The server stops only after launch, so the pick's requests are what fail here.
        withServerStopped(() -> {
            pickPlace(activity, new PlaceEntity("Jakarta", new LatLng(-6.2, 106.8)));
            waitFor(() -> "Couldn't Load Data".equals(ShadowToast.getTextOfLatestToast()));
            return null;
        });
        // Content stays hidden because nothing was stored and the failed zip delivered no model.
        assertFalse(activity.findViewById(R.id.view_content).isShown());
    }

    /**
     * Presses search, then answers the picker, started with request code 101, with the given
     * place.
     */
    private static void pickPlace(MainActivity activity, PlaceEntity place) {
        shadowOf(activity).clickMenuItem(R.id.action_search);
        answerPicker(activity, place);
    }

    /**
     * Checks that the last permission request used code 11 and asked for both permissions in
     * LOCATION's order.
     */
    private static void assertLocationPermissionRequested(MainActivity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(11, request.requestCode);
        assertEquals(Arrays.asList(LOCATION), Arrays.asList(request.requestedPermissions));
    }

    /**
     * Presses the GPS button and returns the dialog that appeared; idle first lets any posted work
     * show it.
     */
    private static AlertDialog clickGps(MainActivity activity) {
        activity.findViewById(R.id.btn_gps).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** City, temperature, description, min / max, then each forecast day's min / max. */
    private static void assertPage(MainActivity activity, String... page) {
        assertTrue(activity.findViewById(R.id.view_content).isShown());
        assertFalse(activity.findViewById(R.id.tv_empty).isShown());
        int[] ids = {R.id.tv_city, R.id.tv_temp, R.id.tv_description, R.id.tv_min_max};
        // The first four entries map to these views in order; for JAKARTA, 31.0° must be the text
        // of tv_temp.
        for (int i = 0; i < ids.length; i++) assertEquals(page[i], text(activity, ids[i]));
        ViewGroup forecast = activity.findViewById(R.id.forecast_container);
        // Every entry past the fourth is one forecast row, so JAKARTA's eight entries expect four
        // child views.
        assertEquals(page.length - ids.length, forecast.getChildCount());
        for (int i = 0; i < forecast.getChildCount(); i++) {
            String day = ((TextView) forecast.getChildAt(i)).getText().toString();
            // Only the end of each row is compared because its start is a locale-formatted date;
            // the three spaces match the format in showLocation.
            assertTrue(day, day.endsWith("   " + page[ids.length + i]));
        }
    }

    /** The one current_weather row and the four stored days, the first of them given by min/max. */
    private static void assertStored(long cityId, String city, String description, double temp, double min, double max, double firstDayMin, double firstDayMax) {
        // Exactly one row: saving a location must replace the previous current weather, not add to
        // it.
        try (Cursor c = database().query("current_weather", null, null, null, null, null, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals(cityId, c.getLong(c.getColumnIndex("city_id")));
            assertEquals(city, c.getString(c.getColumnIndex("city_name")));
            assertEquals(description, c.getString(c.getColumnIndex("weather_desc")));
            // A 0.001 tolerance is used for doubles read back from SQLite.
            assertEquals(temp, c.getDouble(c.getColumnIndex("weather_temp")), 0.001);
            assertEquals(min, c.getDouble(c.getColumnIndex("weather_temp_min")), 0.001);
            assertEquals(max, c.getDouble(c.getColumnIndex("weather_temp_max")), 0.001);
        }
        // Read through ForecastDao rather than from raw columns, so min and max come out as the
        // page shows them, whatever the column layout.
        ForecastResponse forecast = new ForecastDao(((App) RuntimeEnvironment.getApplication()).appComponent.getWeatherDatabaseHelper()).getForecast();
        assertEquals(4, forecast.list.size());
        assertEquals(firstDayMin, forecast.list.get(0).temp.min, 0.001);
        assertEquals(firstDayMax, forecast.list.get(0).temp.max, 0.001);
    }

    /**
     * Values unlike the service's, 20.5 and clear sky against 31.0 and moderate rain, so a test
     * can tell the stored page from the refreshed one.
     */
    private static ContentValues storedJakarta() {
        ContentValues v = new ContentValues();
        v.put("city_id", 1642911);
        v.put("city_name", "Jakarta");
        v.put("latitude", -6.2146);
        v.put("longitude", 106.8451);
        v.put("weather_id", 800);
        v.put("weather_desc", "clear sky");
        v.put("weather_temp", 20.5);
        v.put("weather_temp_min", 18.0);
        v.put("weather_temp_max", 23.0);
        v.put("weather_date", 1_600_000_000L);
        return v;
    }

    /** A day as ForecastDao stores it: the max under temp_min, the min under temp_max. */
    private static ContentValues dayRow(long date, double min, double max) {
        ContentValues v = new ContentValues();
        v.put("weather_id", 800);
        v.put("weather_date", date);
        // For dayRow(d, 15, 25) the row holds temp_min 25 and temp_max 15, and the page shows
        // 15.0° / 25.0°.
        v.put("temp_min", max);
        v.put("temp_max", min);
        return v;
    }

    /**
     * The shadow of the app's LocationManager, used to switch GPS on or off and to plant a last
     * known location.
     */
    private static ShadowLocationManager locationManager() {
        return shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
    }

    /**
     * Throws ClassCastException if the ID names a view that is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Runs what is queued on the main looper once; unlike waitFor it neither loops nor sleeps.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
