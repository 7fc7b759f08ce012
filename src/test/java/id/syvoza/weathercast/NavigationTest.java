/*
 * Checks the main activity's drawer navigation and back handling after a launcher start: switching
 * pages, leaving a page while it loads, closing the drawer with back, and the two dialog items.
 * Each test launches its own activity into the shared field and fires drawer items directly. It
 * then lets the main looper run so fragment transactions and posted work finish before asserting.
 * One test swaps RxJava's io scheduler for a TestScheduler, so background work runs only when the
 * test triggers it, which lets page switches fall between the steps of a load.
 */
package id.syvoza.weathercast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import id.syvoza.weathercast.features.currentweather.FragmentCurrentWeather;
import id.syvoza.weathercast.features.home.MainActivity;

import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class NavigationTest extends AppTestBase {
    /**
     * Each test sets this field, and select reads it, so select must only be called after launch.
     */
    private MainActivity activity;

    /**
     * Fires the item as a tap would, then advances the main looper a full second so the work it
     * posts, such as the fragment switch, has run before the caller asserts.
     */
    private void select(int item) {
        ((NavigationView) activity.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void currentWeatherItemBringsBackTheFirstPage() {
        activity = launch().get();
        // Leaving for the saved page first means the second select rebuilds the current-weather
        // page instead of leaving the one created at launch.
        select(R.id.navigation_saved_location);
        select(R.id.navigation_current_weather);

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FragmentCurrentWeather);
        assertEquals(View.GONE, activity.findViewById(R.id.fab).getVisibility());
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().findItem(R.id.action_search).isVisible());
        assertTrue(toolbar.getMenu().findItem(R.id.action_location).isVisible());
    }

    @Test
    public void leavingAPageWhileItLoadsLeavesTheNextPageUnharmed() {
        List<Throwable> errors = new ArrayList<>();
        // From here on, every io-scheduled task waits on this scheduler until triggerActions.
        // Errors routed to RxJava's global handler are added to the list, so a stream failing
        // after its page is gone shows up in the emptiness checks.
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setErrorHandler(errors::add);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        try {
            activity = launch().get();
            // The current-weather page is left before its stored place has been read.
            select(R.id.navigation_saved_location);
            // Runs the queued read after its page is gone, then delivers whatever it posted to the
            // main thread.
            io.triggerActions();
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(Collections.emptyList(), errors);
            assertEquals("No Saved Location Available!", ((TextView) activity.findViewById(R.id.tv_warning)).getText().toString());

            // The saved page, with a saved place, is left once its stored ids are read, then again
            // while the place's weather is fetched; the current-weather page still loads.
            save(1642911, "Jakarta", 20.0, "old");
            select(R.id.navigation_current_weather);
            select(R.id.navigation_saved_location);
            io.triggerActions();
            select(R.id.navigation_current_weather);
            select(R.id.navigation_saved_location);
            io.triggerActions();
            // Idling the looper lets main-thread steps queue the next io work, which the following
            // trigger then runs.
            shadowOf(Looper.getMainLooper()).idle();
            io.triggerActions();
            select(R.id.navigation_current_weather);
            io.triggerActions();
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(Collections.emptyList(), errors);
            // The empty view being shown means the current-weather page finished its own load
            // despite the interrupted loads before it.
            assertTrue(activity.findViewById(R.id.tv_empty).isShown());
        } finally {
            // Resetting in finally keeps the swapped scheduler and error handler from reaching
            // later tests in the same JVM, even when an assertion fails.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void backClosesTheOpenDrawerElseLeaves() {
        activity = launch().get();
        DrawerLayout drawer = activity.findViewById(R.id.drawer);
        // Passing false opens the drawer without animation, so it is fully open at once.
        drawer.openDrawer(GravityCompat.START, false);

        activity.onBackPressed();
        // Robolectric draws no frames, and a frame's draw is what moves the drawer: run them here.
        for (int frame = 0; frame < 30; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // With the drawer open, back must only close it and not finish the activity.
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateUsOpensTheContactDialog() {
        activity = launch().get();
        select(R.id.navigation_rate_us);
        // getLatestDialog gives the most recently shown dialog, so this relies on no other dialog
        // appearing after the item's.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();

        dialog.findViewById(R.id.dialog_send_email).performClick();
        // getNextStartedActivity removes and returns the earliest recorded start, so the chooser
        // must be the first activity started.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertArrayEquals(new String[]{"developer@mail.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));

        // Idling lets the dismissal run before isShowing is checked.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void reportBugOpensTheLicenceDialog() throws IOException {
        activity = launch().get();
        select(R.id.navigation_report_bug);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();

        assertTrue(dialog.isShowing());
        // The WebView sits somewhere inside the dialog's layout, so the test searches the decor
        // tree for it instead of looking it up by id.
        WebView webView = findWebView(dialog.getWindow().getDecorView());
        String url = shadowOf(webView).getLastLoadedUrl();
        assertEquals("file:///android_asset/open_source_license.html", url);
        // Stripping the asset URL prefix opens the same file through AssetManager, and reading one
        // byte proves the page exists and is not empty.
        try (InputStream page = activity.getAssets().open(url.substring("file:///android_asset/".length()))) {
            assertTrue(page.read() != -1);
        }

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    /**
     * Depth-first search that returns the first WebView in child order, or null when the tree
     * holds none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
