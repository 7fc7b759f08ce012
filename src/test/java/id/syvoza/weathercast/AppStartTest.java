/*
 * Launches MainActivity as the launcher does, against AppTestBase's local WeatherServer, and
 * checks the first screen: the App application, the current-weather fragment in the container, a
 * visible toolbar, the four drawer entries with their English titles, and a hidden floating
 * button.
 */
package id.syvoza.weathercast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.NavigationView;
import android.view.Menu;
import android.view.View;

import id.syvoza.weathercast.features.currentweather.FragmentCurrentWeather;
import id.syvoza.weathercast.features.home.MainActivity;

import org.junit.Test;

public class AppStartTest extends AppTestBase {
    @Test
    public void launcherStartShowsCurrentWeatherPageWithDrawerAndHiddenFab() {
        // setup() takes the activity through create, start and resume, so the fragment's views
        // exist before any check.
        MainActivity activity = launch().get();

        assertTrue(activity.getApplication() instanceof App);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FragmentCurrentWeather);
        assertTrue(activity.findViewById(R.id.toolbar).isShown());
        Menu drawer = ((NavigationView) activity.findViewById(R.id.navigationView)).getMenu();
        // Titles are compared as text, so they follow the English string resources.
        assertEquals("Current Weather", drawer.findItem(R.id.navigation_current_weather).getTitle());
        assertEquals("Saved Location", drawer.findItem(R.id.navigation_saved_location).getTitle());
        assertEquals("Rate Us", drawer.findItem(R.id.navigation_rate_us).getTitle());
        assertEquals("Report Bug", drawer.findItem(R.id.navigation_report_bug).getTitle());
        assertEquals(View.GONE, activity.findViewById(R.id.fab).getVisibility());
    }
}
