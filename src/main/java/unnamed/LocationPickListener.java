/*
 * Callback that receives the coordinates of a place the user picked.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;

/**
 * callback on locationPicked
 */
public interface LocationPickListener {
    void onLocationPicked(LatLng pickedLocation);
}
