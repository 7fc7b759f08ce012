// Stand-in for Google Play services, used because the real library cannot be had here.
package unnamed;

import android.content.Intent;
import android.os.Parcelable;

public final class IntentUtils {
    private IntentUtils() {
    }

    // The Parcelable stored under key, or null when there is none.
    public static <T extends Parcelable> T getParcelable(Intent intent, String key, Parcelable.Creator<T> creator) {
        return intent.getParcelableExtra(key);
    }
}
