// Stand-in for Google Play services, used because the real library cannot be had here.
package unnamed;

import android.app.Activity;

public class LifecycleActivityHolder {
    public final Activity activity;

    public LifecycleActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
