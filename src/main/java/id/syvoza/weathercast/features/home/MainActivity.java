/*
 * Hosts the app's two main screens, current weather and saved locations, and swaps them in the
 * container from a navigation drawer, keeping a reference to whichever fragment of each kind was
 * created last. It owns a Google API client with the places APIs, built in onCreate, connected in
 * onResume and disconnected in onDestroy, and opens the place autocomplete picker only while that
 * client is connected. A picked place comes back through onActivityResult and goes to the fragment
 * in the container: the name to the saved-location screen, the coordinates to the current-weather
 * screen. Location access runs through startLocationUpdates, which asks for permissions first and
 * is entered again from onRequestPermissionsResult once they are granted.
 */
package id.syvoza.weathercast.features.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.internal.PlaceEntity;

import id.syvoza.weathercast.App;
import id.syvoza.weathercast.R;
import id.syvoza.weathercast.features.currentweather.FragmentCurrentWeather;
import id.syvoza.weathercast.features.savedlocation.FragmentSavedLocation;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import unnamed.ApiClient;
import unnamed.ApiConnectionCallbacks;
import unnamed.ApiConnectionFailedListener;
import unnamed.ApiConnectionResult;
import unnamed.Checks;
import unnamed.ContactDialogFragment;
import unnamed.ErrorToastListener;
import unnamed.FusedLocationClient;
import unnamed.GoogleApiClientBuilder;
import unnamed.IntentUtils;
import unnamed.LastLocationListener;
import unnamed.LastLocationRequest;
import unnamed.LicenseDialog;
import unnamed.LifecycleActivityHolder;
import unnamed.LocationPickListener;
import unnamed.LocationProviders;
import unnamed.LocationRequestCallback;
import unnamed.MainActivityComponent;
import unnamed.MainActivityComponentBuilder;
import unnamed.MainActivityModule;
import unnamed.MessageView;
import unnamed.PlaceApis;
import unnamed.PlaceAutocompleteBuilder;
import unnamed.PlaceResult;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v7.app.ActionBarDrawerToggle;
import dagger.internal.Preconditions;
import unnamed.HostService;

public class MainActivity extends AppCompatActivity implements
        LocationListener,
        ApiConnectionCallbacks,
        ApiConnectionFailedListener,
        ActivityCompat.OnRequestPermissionsResultCallback,
        LocationRequestCallback,
        HostService,
        NavigationView.OnNavigationItemSelectedListener {

    public static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Request code for the location permission prompt; onRequestPermissionsResult only acts on
     * results that carry this same value.
     */
    private final int permissionRequestCode = 11;
    /**
     * Request code for the place picker; onActivityResult matches on the same value.
     */
    private static final int AUTOCOMPLETE_REQUEST_CODE = 101;
    public LicenseDialog fragmentNavigator;
    /**
     * Set each time a current-weather fragment is created, so onActivityResult can hand it the
     * coordinates of a picked place.
     */
    public LocationPickListener currentWeatherFragment;
    /**
     * Set each time a saved-location fragment is created; onActivityResult passes it the picked
     * place's name through showMessage.
     */
    public MessageView savedLocationFragment;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.navigationView)
    NavigationView navigationView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Fused provider, used only for the one-shot last-location lookup in startLocationUpdates.
     */
    private FusedLocationClient locationClient;
    private ApiClient googleApiClient;
    /**
     * Non-null only while GPS updates are registered with this activity as listener; onPause and
     * onDestroy treat null as nothing left to unregister.
     */
    private LocationManager locationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must come before any use of the toolbar, drawer, navigation view or fab, because this
        // call fills those fields.
        ButterKnife.bind(this);

        MainActivityComponentBuilder componentBuilder = MainActivityComponent.builder();
        componentBuilder.module = Preconditions.checkNotNull(new MainActivityModule(this));
        if (componentBuilder.module == null) {
            throw new IllegalStateException(MainActivityModule.class.getCanonicalName() + " must be set");
        }
        new MainActivityComponent(componentBuilder, (byte) 0).inject(this);

        locationClient = LocationProviders.getFusedLocationProviderClient(this);
        // The client gets the geo data and place detection APIs here, but it is not connected
        // until onResume.
        GoogleApiClientBuilder builder = new GoogleApiClientBuilder(this)
                .addApi(PlaceApis.GEO_DATA)
                .addApi(PlaceApis.PLACE_DETECTION);
        LifecycleActivityHolder lifecycleActivity = new LifecycleActivityHolder(this);
        Checks.checkArgument(true, "clientId must be non-negative");
        builder.clientId = 0;
        // Connection failures come back to onConnectionFailed, which only logs them.
        builder.connectionFailedListener = this;
        builder.lifecycleActivity = lifecycleActivity;
        googleApiClient = builder.build();

        setSupportActionBar(toolbar);
        // The toggle ties the drawer to the toolbar's home button, and syncState makes the icon
        // match whether the drawer is open or closed.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
        // Marks the current-weather entry so the drawer matches the fragment shown at start below.
        navigationView.setCheckedItem(R.id.navigation_current_weather);

        // The fab opens the place picker for saved locations, so it stays hidden on the
        // current-weather screen that opens first.
        fab.hide();

        FragmentCurrentWeather fragment = FragmentCurrentWeather.newInstance();
        currentWeatherFragment = fragment;
        LicenseDialog.replaceFragment(getSupportFragmentManager(), fragment, FragmentCurrentWeather.class.getSimpleName());
    }

    @OnClick(R.id.fab)
    public void onFabClick() {
        openPlaceAutocomplete();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Connects only when not already connected, since onResume runs after every pause;
        // connection callbacks are registered on each resume and removed in onDestroy.
        if (!googleApiClient.isConnected()) googleApiClient.connect();
        googleApiClient.registerConnectionCallbacks(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context before any view is inflated lets Calligraphy apply its fonts
        // to this activity's views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops GPS updates whenever the activity leaves the foreground; onResume does not restart
        // them, so getting new updates takes another location request.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationManager = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (googleApiClient.isConnected()) {
            googleApiClient.disconnect();
        }

        // Covers the case where onPause has not already cleared the manager; the null check keeps
        // updates from being removed twice.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationManager = null;
        }

        googleApiClient.unregisterConnectionCallbacks(this);
        LicenseDialog navigator = fragmentNavigator;
        Log.i(LicenseDialog.TAG, "destroyed");
        // Clears the navigator's service reference once the activity is destroyed.
        navigator.service = null;
    }

    @Override
    public void onBackPressed() {
        // With the drawer open, Back only closes it and does not leave the activity.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);

        // The menu is rebuilt after each screen switch through invalidateOptionsMenu, so this
        // check hides search and location whenever the saved-location screen is in the container.
        Fragment container = getSupportFragmentManager().findFragmentById(R.id.container);
        if (container instanceof FragmentSavedLocation) {
            MenuItem menuSearch = menu.findItem(R.id.action_search);
            menu.findItem(R.id.action_location).setVisible(false);
            menuSearch.setVisible(false);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.action_search:
                openPlaceAutocomplete();
                break;
            case R.id.action_location:
                startLocationUpdates();
                break;
        }

        // Returns true for every item, including items not matched above.
        return true;
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.navigation_current_weather) {
            // Each switch builds a new fragment and replaces the old one, then rebuilds the menu
            // so onCreateOptionsMenu can show or hide the search and location actions for the new
            // screen.
            fab.hide();

            FragmentCurrentWeather fragment = FragmentCurrentWeather.newInstance();
            currentWeatherFragment = fragment;
            LicenseDialog.replaceFragment(getSupportFragmentManager(), fragment, FragmentCurrentWeather.class.getSimpleName());
            invalidateOptionsMenu();
        } else if (id == R.id.navigation_saved_location) {
            // The fab is shown only here, on the saved-location screen, where it adds a place
            // through the picker.
            fab.show();

            FragmentSavedLocation fragment = FragmentSavedLocation.newInstance();
            savedLocationFragment = fragment;
            LicenseDialog.replaceFragment(getSupportFragmentManager(), fragment, FragmentSavedLocation.class.getSimpleName());
            invalidateOptionsMenu();
        } else if (id == R.id.navigation_rate_us) {
            ContactDialogFragment dialog = new ContactDialogFragment();
            dialog.show(getSupportFragmentManager(), null);
        } else if (id == R.id.navigation_report_bug) {
            LicenseDialog.showOpenSourceLicense(this);
        }

        // Closes the drawer for every choice, including the ones that open a dialog.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public final void requestLocation() {
        // Callers through LocationRequestCallback take the same permission-checked path as the
        // toolbar location action.
        startLocationUpdates();
    }

    public final void onQueryChanged(String query) {

    }

    private void openPlaceAutocomplete() {
        // Without a connected client the picker is not opened and the user sees nothing.
        if (googleApiClient.isConnected()) {
            try {
                Intent intent = new PlaceAutocompleteBuilder().build(this);
                startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE);
            } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
                // String.valueOf turns a null exception message into the text null before it is
                // logged.
                Log.w(TAG, String.valueOf(e.getMessage()));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                Checks.checkNotNull(intent, "intent must not be null");
                Checks.checkNotNull(this, "context must not be null");
                final PlaceResult place = IntentUtils.getParcelable(intent, "selected_place", PlaceEntity.CREATOR);
                Log.i(TAG, "Place: " + place.getName());

                // The picked place is routed by the fragment now in the container; if the
                // container holds neither screen, the place is only logged.
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
                if (fragment instanceof FragmentSavedLocation) {

                    // Example: picking Bandung on the saved-location screen logs a search event
                    // with content type SAVED_LOCATION and calls showMessage with Bandung, which
                    // fetches that city's weather by name.
                    Bundle bundle = new Bundle();
                    bundle.putString("content_type", "SAVED_LOCATION");
                    bundle.putString("search_term", place.getName().toString());
                    ((App) getApplication()).analytics.logEvent("search", bundle);
                    savedLocationFragment.showMessage(place.getName().toString());
                } else if (fragment instanceof FragmentCurrentWeather) {

                    Bundle bundle = new Bundle();
                    bundle.putString("content_type", "CURRENT_LOCATION");
                    bundle.putString("search_term", place.getName().toString());
                    ((App) getApplication()).analytics.logEvent("search", bundle);
                    // The current-weather screen gets the coordinates, not the name.
                    currentWeatherFragment.onLocationPicked(place.getLatLng());
                }

            } else if (resultCode == 2) { // autocomplete error result
                Checks.checkNotNull(intent, "intent must not be null");
                Checks.checkNotNull(this, "context must not be null");
                final Status status = IntentUtils.getParcelable(intent, "status", Status.CREATOR);
                Log.w(TAG, status.getStatusMessage());
            }
        }
    }

    @Override
    public final void onConnectionFailed(ApiConnectionResult result) {
        // Only logged; onResume calls connect again the next time the client is found
        // disconnected.
        Log.w(TAG, result.errorMessage);
    }

    @Override
    public final void onConnected(Bundle bundle) {
        Log.i(TAG, "googleapiclient connected");
    }

    @Override
    public final void onConnectionSuspended(int i) {
        Log.w(TAG, "ConnectionSuspended " + i);
    }

    @Override
    public void onLocationChanged(Location location) {
        // Each GPS fix is only logged here.
        Log.i(TAG, "location changed to " + location.getLatitude() + "," + location.getLongitude());
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @SuppressWarnings("MissingPermission")
    private void startLocationUpdates() {
        // Both fine and coarse location must be granted; if either is missing, both are requested
        // together under permissionRequestCode.
        int permissionFine = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int permissionCoarse = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);

        if (permissionFine == PackageManager.PERMISSION_GRANTED &&
                permissionCoarse == PackageManager.PERMISSION_GRANTED) {

            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // A minimum time of 0 ms and a minimum distance of 0 m ask for every GPS fix, and each
            // one goes to onLocationChanged until onPause or onDestroy removes the updates.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
            // Alongside the GPS stream, the fused client's last known location goes to
            // LastLocationListener, and a failed lookup goes to ErrorToastListener.
            locationClient.getLastLocation(new LastLocationRequest())
                    .addOnSuccessListener(this, new LastLocationListener(this))
                    .addOnFailureListener(new ErrorToastListener(this));
        } else {
            String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

            ActivityCompat.requestPermissions(this, permissions, permissionRequestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array, as when the prompt is interrupted, is ignored; only the first
        // result, fine location, is checked here, and startLocationUpdates checks both permissions
        // again before registering.
        if (requestCode == permissionRequestCode && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startLocationUpdates();
            }
        }
    }
}
