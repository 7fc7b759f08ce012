/*
 * Receives the stored locations loaded from the database: a success logs each name and hands the
 * list to the view, and an error shows one message until the flag is reset.
 */
package unnamed;

import android.util.Log;

import id.syvoza.weathercast.model.apiresponse.currentweather.CurrentWeatherResponse;

import java.util.List;
import io.reactivex.observers.DisposableSingleObserver;

final class LoadLocationsObserver extends DisposableSingleObserver {

    final SavedLocationPresenter presenter;

    LoadLocationsObserver(final SavedLocationPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(final Object weatherList) {
        // The success value must be a List of CurrentWeatherResponse; the casts are unchecked.
        for (final CurrentWeatherResponse w :
                (List<CurrentWeatherResponse>) weatherList) {
            Log.i(SavedLocationPresenter.TAG, w.name);
        }
        this.presenter.repository.showSavedLocations(
                (List<CurrentWeatherResponse>) weatherList
        );
    }

    @Override
    public final void onError(final Throwable throwable) {
        // hasError suppresses repeats: only the first failure since the last successful weather
        // update shows the message.
        if (!this.presenter.hasError) {
            Log.e(SavedLocationPresenter.TAG, String.valueOf(throwable.getLocalizedMessage()));
            this.presenter.repository.showError("No Saved Location Available!");
        }
        this.presenter.hasError = true;
    }
}
