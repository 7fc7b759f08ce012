/*
 * On a failure, logs the message under MainActivity's tag and shows it as a short toast over the
 * given activity.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

import id.syvoza.weathercast.features.home.MainActivity;

public final class ErrorToastListener implements OnFailureListener {
    private final MainActivity activity;

    @Override
    public final void onFailure(Exception exception) {
        // String.valueOf keeps the logged text non-null when the exception has no message.
        Log.e(MainActivity.TAG, String.valueOf(exception.getLocalizedMessage()));
        // The message text may be null.
        Toast.makeText(activity, exception.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
    }

    public ErrorToastListener(MainActivity activity) {
        this.activity = activity;
    }
}
