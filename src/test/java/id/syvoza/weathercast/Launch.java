/*
 * Drives one launch of the main activity under Robolectric and reports what a person would see. It
 * waits for the home container to finish its first load, optionally runs a place search given by a
 * system property, then prints the visible texts and writes a PNG of the whole window. The
 * qualifiers fix a 360×640 dp screen at xhdpi, which is 720×1280 pixels, and native graphics mode
 * makes drawing into the bitmap produce real pixels.
 */
package id.syvoza.weathercast;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.location.places.internal.PlaceEntity;
import com.google.android.gms.maps.model.LatLng;

import id.syvoza.weathercast.features.home.MainActivity;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: runs the app as the launcher starts it, against the weather
 * service stand-in, prints the texts the screen shows and writes target/screen.png. With
 * -Dlaunch.search=NAME,LAT,LON it first searches with the toolbar's item and picks that place.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch extends AppTestBase {
    @Test
    public void start() throws Exception {
        MainActivity activity = launch().get();
        View content = activity.findViewById(R.id.container);
        // Either view being shown means the first load has ended, whatever its outcome, so the
        // search and the capture below start from a settled page.
        waitFor(() -> content.findViewById(R.id.tv_empty).isShown() || content.findViewById(R.id.view_content).isShown());
        String search = System.getProperty("launch.search");
        if (search != null) {
            // The property must be NAME,LAT,LON and the name must hold no comma, because split
            // yields the fields by position. For example, "Bandung,-6.9,107.6" picks Bandung at
            // latitude -6.9 and longitude 107.6.
            String[] place = search.split(",");
            shadowOf(activity).clickMenuItem(R.id.action_search);
            answerPicker(activity, new PlaceEntity(place[0], new LatLng(Double.parseDouble(place[1]), Double.parseDouble(place[2]))));
            waitFor(() -> content.findViewById(R.id.view_content).isShown());
        }
        // This short idle lets posted layout and animation frames run, so the printout and the
        // drawing show the final state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View window = activity.getWindow().getDecorView();
        print(window);
        // The decor view must already be laid out, since createBitmap throws when the width or
        // height is zero.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist
        // or the stream cannot be opened.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to target/screen.png");
    }

    private static void print(View view) {
        // A text is printed only when its view is shown, at least partly on screen and non-empty.
        // Groups are walked depth-first in child order, so lines follow the view tree and not
        // screen position.
        if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(new Rect()) && ((TextView) view).getText().length() > 0) {
            System.out.println("screen: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
