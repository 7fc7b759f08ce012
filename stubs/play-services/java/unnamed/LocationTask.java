// Stand-in for Google Play services, used because the real library cannot be had here.
package unnamed;

import android.app.Activity;
import android.location.Location;

// An already finished task: listeners are called at once with the held result.
public class LocationTask {
    private final Location result;
    private final Exception failure;

    public LocationTask(Location result, Exception failure) {
        this.result = result;
        this.failure = failure;
    }

    public LocationTask addOnSuccessListener(Activity activity, OnSuccessListener<? super Location> listener) {
        if (failure == null) listener.onSuccess(result);
        return this;
    }

    public LocationTask addOnFailureListener(OnFailureListener listener) {
        if (failure != null) listener.onFailure(failure);
        return this;
    }
}
