/*
 * Shows a stored location at once and then refreshes it. Current weather and forecast are fetched
 * by city id in the saved unit, combined into one model, then shown and saved. A model missing
 * either part only shows the empty state.
 */
package unnamed;

import android.util.Log;

import id.syvoza.weathercast.model.CurrentLocationModel;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class LocationWeatherLoader implements Consumer {
    private final CurrentLocationPresenter presenter;

    @Override
    public final void accept(Object obj) {
        CurrentLocationModel currentLocationModel = (CurrentLocationModel) obj;
        // A model missing either part counts as empty.
        if (currentLocationModel.currentWeatherResponse == null || currentLocationModel.forecastResponse == null) {
            presenter.view.showEmpty();
            return;
        }
        presenter.view.showLocation(currentLocationModel);
        Log.i(CurrentLocationPresenter.TAG, "updating " + currentLocationModel.currentWeatherResponse.name);
        // The unit comes from the "key_unit" preference and falls back to "metric" when it is
        // unset.
        String unit = presenter.view.getSettings().getPreferences().getString("key_unit", "metric");
        // zip pairs the two responses into one model, with the requests on io and the results on
        // the main thread. doOnError logs before onErrorResumeNext swaps any error for an empty
        // stream, so doOnNext saves only successful results and the bare subscribe never receives
        // an error.
        Observable.zip(presenter.weatherApi.getCurrentWeatherByID(currentLocationModel.currentWeatherResponse.id, unit), presenter.weatherApi.getNextFourDaysForecastById(currentLocationModel.currentWeatherResponse.id, unit), CurrentLocationModel::new).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnError(CurrentLocationPresenter::logError).doOnSubscribe(new LoadingStartConsumer(presenter)).onErrorResumeNext(Observable.empty()).doOnNext(new LocationSaveConsumer(presenter)).subscribe();
    }

    public LocationWeatherLoader(CurrentLocationPresenter presenter) {
        this.presenter = presenter;
    }
}
