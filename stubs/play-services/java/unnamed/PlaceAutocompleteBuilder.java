// Stand-in for Google Play services, used because the real library cannot be had here.
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

public class PlaceAutocompleteBuilder {
    public static final String ACTION_PICK_PLACE = "unnamed.action.PICK_PLACE";

    public PlaceAutocompleteBuilder() {
    }

    // Asks a place picker inside the host app; the result comes back under "selected_place"
    // (or "status" on error) in onActivityResult.
    public Intent build(Activity activity)
            throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
        Intent intent = new Intent(ACTION_PICK_PLACE);
        intent.setPackage(activity.getPackageName());
        return intent;
    }
}
