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
        CurrentLocationPresenter currentLocationPresenter = this.presenter;
        CurrentLocationModel currentLocationModel = (CurrentLocationModel) obj;
        // A model missing either part counts as empty.
        if (currentLocationModel.currentWeatherResponse == null || currentLocationModel.forecastResponse == null) {
            currentLocationPresenter.view.showEmpty();
            return;
        }
        currentLocationPresenter.view.showLocation(currentLocationModel);
        String str = CurrentLocationPresenter.TAG;
        StringBuilder stringBuilder = new StringBuilder("updating ");
        stringBuilder.append(currentLocationModel.currentWeatherResponse.name);
        Log.i(str, stringBuilder.toString());
        // The unit falls back to "metric" when the user has not chosen one.
        String string = currentLocationPresenter.view.getSettings().getPreferences().getString("key_unit", "metric");
        // Both requests are zipped into one model. Errors are logged, then replaced by an empty
        // stream, so a failed refresh never reaches the save step or the subscriber.
        Observable.zip(currentLocationPresenter.weatherApi.getCurrentWeatherByID(currentLocationModel.currentWeatherResponse.id, string), currentLocationPresenter.weatherApi.getNextFourDaysForecastById(currentLocationModel.currentWeatherResponse.id, string), CurrentLocationModel::new).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnError(CurrentLocationPresenter::logError).doOnSubscribe(new LoadingStartConsumer(currentLocationPresenter)).onErrorResumeNext(Observable.empty()).doOnNext(new LocationSaveConsumer(currentLocationPresenter)).subscribe();
    }

    public LocationWeatherLoader(CurrentLocationPresenter presenter) {
        this.presenter = presenter;
    }
}
