/*
 * Handles the GPS button. When the GPS provider is on, it asks the fragment's location callback
 * for a fix; otherwise it shows the dialog that offers the location settings.
 */
package unnamed;

import android.content.Context;
import android.location.LocationManager;
import android.util.Log;
import android.view.View;

import id.syvoza.weathercast.features.currentweather.FragmentCurrentWeather;

public final class GpsButtonClickListener implements View.OnClickListener {
    private final FragmentCurrentWeather fragment;

    @Override
    public final void onClick(View view) {
        Log.i(FragmentCurrentWeather.TAG, "gps used");
        // Only the GPS provider is checked, so having network location on does not count.
        if (((LocationManager) fragment.getActivity().getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            fragment.locationCallback.requestLocation();
        } else {
            CurrentLocationPresenter.showGpsDisabledDialog(fragment.getActivity());
        }
    }

    public GpsButtonClickListener(FragmentCurrentWeather fragment) {
        this.fragment = fragment;
    }
}
