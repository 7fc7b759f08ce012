// Stand-in for Google Play services, used because the real library cannot be had here.
package unnamed;

import com.google.android.gms.maps.model.LatLng;

public interface PlaceResult {
    CharSequence getName();

    LatLng getLatLng();
}
