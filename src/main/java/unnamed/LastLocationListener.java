/*
 * Receives the last known location and passes it to the current-weather fragment as a LatLng. A
 * null location, meaning there is no last location, is only logged.
 */
package unnamed;

import android.location.Location;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;

import id.syvoza.weathercast.features.home.MainActivity;

public final class LastLocationListener implements OnSuccessListener {
    private final MainActivity activity;

    @Override
    public final void onSuccess(Object obj) {
        Location location = (Location) obj;
        if (location != null) {
            activity.currentWeatherFragment.onLocationPicked(new LatLng(location.getLatitude(), location.getLongitude()));
            return;
        }
        Log.w(MainActivity.TAG, "location is null, no last location");
    }

    public LastLocationListener(MainActivity activity) {
        this.activity = activity;
    }
}
