// Stand-in for Google Play services, used because the real library cannot be had here.
package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public class FusedLocationClient {
    private final Context context;

    public FusedLocationClient(Context context) {
        this.context = context;
    }

    // Last known GPS location, else the network one; null when neither is cached.
    public LocationTask getLastLocation(LastLocationRequest request) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            return new LocationTask(location, null);
        } catch (SecurityException e) {
            return new LocationTask(null, e);
        }
    }
}
