// Stand-in for Google Play services, used because the real library cannot be had here.
package unnamed;

import android.app.Activity;

public final class LocationProviders {
    private LocationProviders() {
    }

    public static FusedLocationClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationClient(activity);
    }
}
