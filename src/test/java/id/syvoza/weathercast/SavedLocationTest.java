/*
 * Exercises the saved-location page end to end. Tests seed the app's database through the shared
 * base, launch the activity, open the page from the drawer, then read back both the list rows and
 * the stored table. The activity, page and list fields are filled by openPage, which must run
 * before any helper that uses them. Expected rows pair the seeded names with values the weather
 * service returns, so each test checks that fresh data was fetched and written back, or that
 * stored rows were kept while the service is stopped.
 */
package id.syvoza.weathercast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.location.places.internal.PlaceEntity;
import com.google.android.gms.maps.model.LatLng;

import id.syvoza.weathercast.features.home.MainActivity;
import id.syvoza.weathercast.features.savedlocation.FragmentSavedLocation;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;


/** The saved-location page, reached from the drawer after a launcher start. */
public class SavedLocationTest extends AppTestBase {
    private MainActivity activity;
    private FragmentSavedLocation page;
    private RecyclerView rv;

    @Test
    public void openingPageShowsFabAndHidesToolbarSearchAndLocation() {
        activity = launch().get();
        // Lets the launch's first frames and menu inflation run so the toolbar items exist before
        // they are read.
        settle();
        Menu toolbar = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        assertTrue(toolbar.findItem(R.id.action_search).isVisible());

        openPage();
        settle();

        assertTrue(activity.findViewById(R.id.fab).isShown());
        toolbar = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        assertFalse(toolbar.findItem(R.id.action_search).isVisible());
        assertFalse(toolbar.findItem(R.id.action_location).isVisible());
    }

    @Test
    public void nothingSavedShowsWarning() throws Exception {
        launchAndOpenPage();

        waitFor(() -> activity.findViewById(R.id.view_warning).isShown());
        assertEquals("No Saved Location Available!", text(activity.findViewById(R.id.view_warning), R.id.tv_warning));
        assertFalse(rv.isShown());
    }

    @Test
    public void savedPlacesAreFetchedByIdListedAndTheirRowsUpdated() throws Exception {
        save(1642911, "Jakarta", 20.0, "old");
        save(2643743, "London", 1.0, "old");
        launchAndOpenPage();

        // Rows arrive only after the fetch completes, so the count is waited for before the rows
        // are read.
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        // Jakarta was seeded at 20.0 with "old" and now reads 31.0 with moderate rain and weather
        // id 501. Both the row and its stored copy therefore hold fetched values, and the _id
        // order of saving is kept.
        assertEquals(Arrays.asList("Jakarta 31.0° moderate rain", "London 11.5° broken clouds"), rows());
        assertEquals(Arrays.asList("1642911 Jakarta 31.0 moderate rain 501", "2643743 London 11.5 broken clouds 803"), stored());
        assertFalse(activity.findViewById(R.id.view_warning).isShown());
    }

    @Test
    public void serviceDownListsStoredRows() throws Exception {
        save(1642911, "Jakarta", 20.0, "old rain");
        save(2643743, "London", 1.0, "old fog");
        withServerStopped(() -> {
            launchAndOpenPage();

            waitFor(() -> rv.getAdapter().getItemCount() == 2);
            // With the service down, the seeded values (20.0 with old rain, 1.0 with old fog) are
            // shown unchanged, so the page falls back to the database.
            assertEquals(Arrays.asList("Jakarta 20.0° old rain", "London 1.0° old fog"), rows());
            return null;
        });
    }

    @Test
    public void pullToRefreshEmptiesAndReloadsList() throws Exception {
        save(1642911, "Jakarta", 20.0, "old");
        launchAndOpenPage();
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        // London is saved after the first load finished, so only a reload can list it.
        save(2643743, "London", 1.0, "old");

        page.onRefresh();

        // The count is read right after onRefresh, which proves the list is emptied at once,
        // before the reload arrives.
        assertEquals(0, rv.getAdapter().getItemCount());
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("Jakarta 31.0° moderate rain", "London 11.5° broken clouds"), rows());
    }

    @Test
    public void pickedPlaceIsLookedUpSavedListedAndLogged() throws Exception {
        launchAndOpenPage();
        waitFor(() -> activity.findViewById(R.id.view_warning).isShown());

        pick("Bandung");

        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("Bandung 24.5° light rain"), rows());
        assertEquals(Arrays.asList("1650357 Bandung 24.5 light rain 500"), stored());
        assertFalse(activity.findViewById(R.id.view_warning).isShown());
        // The analytics class here writes each event to the log under its tag with parameters in
        // key order, which is how the search event is checked.
        assertEquals(Arrays.asList("search {content_type=SAVED_LOCATION, search_term=Bandung}"),
                ShadowLog.getLogsForTag("FirebaseAnalytics").stream().map(log -> log.msg).collect(Collectors.toList()));
    }

    @Test
    public void pickedPlaceUnknownToServiceShowsError() throws Exception {
        launchAndOpenPage();
        waitFor(() -> activity.findViewById(R.id.view_warning).isShown());

        pick("Atlantis");

        TextView warning = activity.findViewById(R.id.tv_warning);
        // The warning was already shown with the empty-list message before the pick, so the test
        // waits for its text to change, not for it to be shown.
        waitFor(() -> "Couldn't Load Selected Place!".contentEquals(warning.getText()));
        assertTrue(warning.isShown());
        // When the lookup fails, nothing may be saved, so the table stays empty.
        assertEquals(0, stored().size());
    }

    @Test
    public void swipingRowDeletesItFromListAndDatabase() throws Exception {
        save(1642911, "Jakarta", 20.0, "old");
        save(2643743, "London", 1.0, "old");
        launchAndOpenPage();
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        settle();
        // The swipe helper is the list's first item decoration. Its private callback is read by
        // reflection so onSwiped can be called directly, as a completed left swipe on the first
        // row would.
        ItemTouchHelper helper = (ItemTouchHelper) rv.getItemDecorationAt(0);
        ItemTouchHelper.Callback swipe = ReflectionHelpers.getField(helper, "mCallback");

        swipe.onSwiped(rv.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);

        assertEquals(Arrays.asList("London 11.5° broken clouds"), rows());
        assertEquals(Arrays.asList("2643743 London 11.5 broken clouds 803"), stored());
    }

    private void launchAndOpenPage() {
        activity = launch().get();
        openPage();
    }

    /** Picks the drawer's saved-location item, as a tap on it does. */
    private void openPage() {
        NavigationView drawer = activity.findViewById(R.id.navigationView);
        drawer.getMenu().performIdentifierAction(R.id.navigation_saved_location, 0);
        // Assumes the page switch has already taken effect here, because page and rv feed every
        // later helper.
        page = (FragmentSavedLocation) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        rv = activity.findViewById(R.id.rv);
    }

    /** Taps the FAB and answers the place picker it starts with the named place. */
    private void pick(String name) {
        activity.findViewById(R.id.fab).performClick();
        answerPicker(activity, new PlaceEntity(name, new LatLng(-6.9, 107.6)));
    }

    /** Lets posted frames (layout, menu rebuild, FAB animation) run. */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private List<String> rows() {
        // Settles first because findViewHolderForAdapterPosition gives null for rows that are not
        // laid out, so every expected row must fit on the screen.
        settle();
        assertTrue(rv.isShown());
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            out.add(text(row, R.id.tv_name) + " " + text(row, R.id.tv_temp) + " " + text(row, R.id.tv_desc));
        }
        return out;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The saved_location rows as "id name temp desc weatherId", in saved order. */
    private static List<String> stored() {
        List<String> out = new ArrayList<>();
        // A database is opened for each call and closed together with the cursor. Ordering by _id
        // makes the order of saving the expected order.
        try (SQLiteDatabase db = database();
             Cursor c = db.rawQuery("SELECT city_id, city_name, temp, weather_desc, weather_id FROM saved_location ORDER BY _id", null)) {
            while (c.moveToNext()) {
                // The temperature is printed as a double, so a stored 20 reads as 20.0, giving for
                // example "1642911 Jakarta 31.0 moderate rain 501".
                out.add(c.getLong(0) + " " + c.getString(1) + " " + c.getDouble(2) + " " + c.getString(3) + " " + c.getInt(4));
            }
        }
        return out;
    }
}
