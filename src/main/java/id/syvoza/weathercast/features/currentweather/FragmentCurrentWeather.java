/*
 * Shows one place's current weather and forecast days, first from the database at start and then
 * from the weather service. onCreateView binds the views, injects a presenter and gives it two
 * DAOs, then reads the stored model on an io thread for the presenter's loader. onLocationPicked
 * fetches current weather and forecast for a coordinate together and hands the pair to the
 * presenter. The view methods touch bound views, so they belong on the main thread between
 * onCreateView and onDestroyView.
 */
package id.syvoza.weathercast.features.currentweather;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.maps.model.LatLng;

import dagger.internal.Preconditions;

import id.syvoza.weathercast.App;
import id.syvoza.weathercast.R;
import id.syvoza.weathercast.model.CurrentLocationModel;
import id.syvoza.weathercast.model.apiresponse.currentweather.CurrentWeatherResponse;
import id.syvoza.weathercast.model.apiresponse.forecast.ListItem;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import unnamed.AppComponent;
import unnamed.CurrentLocationModule;
import unnamed.CurrentLocationPresenter;
import unnamed.CurrentLocationView;
import unnamed.CurrentWeatherComponentBuilder;
import unnamed.CurrentWeatherComponentImpl;
import unnamed.CurrentWeatherDao;
import unnamed.ForecastDao;
import unnamed.GpsButtonClickListener;
import unnamed.LoadErrorConsumer;
import unnamed.LocationPickListener;
import unnamed.LocationRequestCallback;
import unnamed.LocationSaveConsumerPublic;
import unnamed.LocationWeatherLoader;
import unnamed.ResultConsumer;
import unnamed.ResultConsumerPublic;
import unnamed.WeatherDatabaseHelper;

/**
 * Shows the weather of the stored location and refreshes it; as a LocationPickListener it
 * receives the coordinates found by GPS or picked in MainActivity's search.
 */
public class FragmentCurrentWeather extends Fragment implements CurrentLocationView, LocationPickListener {

    public static final String TAG = FragmentCurrentWeather.class.getSimpleName();
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.view_content)
    LinearLayout viewContent;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_temp)
    TextView tvTemp;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_min_max)
    TextView tvMinMax;
    @BindView(R.id.forecast_container)
    LinearLayout forecastContainer;
    @BindView(R.id.btn_gps)
    Button btnGps;
    /**
     * Filled by injectCurrentWeather in onCreateView before any of its fields are used.
     */
    public CurrentLocationPresenter presenter;
    /**
     * The hosting activity; one that is not a LocationRequestCallback makes onCreateView throw
     * ClassCastException.
     */
    public LocationRequestCallback locationCallback;
    private Unbinder unbinder;

    public static FragmentCurrentWeather newInstance() {
        return new FragmentCurrentWeather();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_current_weather, container, false);
        unbinder = ButterKnife.bind(this, view);

        // A new component and presenter are made on each onCreateView, so a recreated view does
        // not reuse the old presenter.
        CurrentWeatherComponentBuilder componentBuilder = CurrentWeatherComponentImpl.builder();
        // checkNotNull throws here if App.onCreate has not built the network component.
        componentBuilder.networkComponent = Preconditions.checkNotNull(((App) getActivity().getApplication()).networkComponent);
        componentBuilder.currentLocationModule = Preconditions.checkNotNull(new CurrentLocationModule(this));
        new CurrentWeatherComponentImpl(componentBuilder, (byte) 0).injectCurrentWeather(this);

        // Both DAOs share the app component's database helper and must be set before the load
        // below, whose callable reads through them.
        WeatherDatabaseHelper helper = getSettings().getWeatherDatabaseHelper();
        presenter.currentWeatherDao = new CurrentWeatherDao(helper);
        presenter.forecastDao = new ForecastDao(helper);
        locationCallback = (LocationRequestCallback) getActivity();
        btnGps.setOnClickListener(new GpsButtonClickListener(this));

        // The stored model is read off the main thread, then shown and refreshed by the loader.
        Observable.fromCallable(() -> new CurrentLocationModel(presenter.currentWeatherDao.getCurrentWeather(), presenter.forecastDao.getForecast()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new ResultConsumer(presenter))
                .subscribe(new LocationWeatherLoader(presenter), new LoadErrorConsumer(presenter));

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Results of loads still running must not reach the released views.
        presenter.disposables.dispose();
        // Clears the bound view fields, so a view method run after this would hit nulls; a second
        // unbind throws.
        unbinder.unbind();
    }

    /**
     * Shows nothing itself: both requests run on an io thread with the same coordinates and unit,
     * and zip pairs one result of each for LocationSaveConsumerPublic on the main thread.
     */
    @Override
    public final void onLocationPicked(LatLng pickedLocation) {
        // Read on every pick, defaulting to metric, so a changed unit setting applies to the next
        // pick.
        String unit = getSettings().getPreferences().getString("key_unit", "metric");
        // If either request fails the zip fails as a whole: the error is logged, then goes to
        // LoadErrorConsumer and no model reaches the save consumer.
        Observable.zip(presenter.weatherApi.getCurrentWeatherByLocation(pickedLocation.latitude, pickedLocation.longitude, unit),
                presenter.weatherApi.getNextFourDaysForecastByLocation(pickedLocation.latitude, pickedLocation.longitude, unit),
                CurrentLocationModel::new)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(CurrentLocationPresenter::logThrowable)
                .doOnSubscribe(new ResultConsumerPublic(presenter))
                .subscribe(new LocationSaveConsumerPublic(presenter), new LoadErrorConsumer(presenter));
    }

    @Override
    public final void showLocation(CurrentLocationModel model) {
        tvEmpty.setVisibility(View.GONE);
        viewContent.setVisibility(View.VISIBLE);
        CurrentWeatherResponse weather = model.currentWeatherResponse;
        tvCity.setText(weather.name);
        tvTemp.setText(String.format(Locale.getDefault(), "%.1f°", weather.main.temp));
        tvDescription.setText(weather.weather.get(0).description);
        tvMinMax.setText(String.format(Locale.getDefault(), "%.1f° / %.1f°", weather.main.tempMin, weather.main.tempMax));
        // Removing the old rows first makes a second call replace the forecast instead of
        // appending to it.
        forecastContainer.removeAllViews();
        for (ListItem item : model.forecastResponse.list) {
            TextView day = new TextView(getActivity());
            // dt counts seconds while DateFormat.format takes milliseconds, hence times 1000 in
            // long arithmetic; a day with min 15 and max 25 ends in three spaces then 15.0° /
            // 25.0°.
            day.setText(String.format(Locale.getDefault(), "%s   %.1f° / %.1f°",
                    DateFormat.format("EEE, d MMM", item.dt * 1000), item.temp.min, item.temp.max));
            forecastContainer.addView(day);
        }
    }

    /**
     * Only toggles visibility, so the last shown values stay in the hidden views.
     */
    @Override
    public final void showEmpty() {
        viewContent.setVisibility(View.GONE);
        tvEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showError(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Used for the database helper and the unit preference; getActivity() is null when detached,
     * so this needs an attached fragment.
     */
    @Override
    public final AppComponent getSettings() {
        return ((App) getActivity().getApplication()).appComponent;
    }
}
