/*
 * Handles the list of stored location ids: when it is non-empty, it shows loading and starts a
 * chain that re-reads the ids, fetches weather for each and passes every response to
 * UpdateWeatherConsumer; an empty list shows an error.
 */
package unnamed;

import java.util.List;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

final class LoadSavedLocationsConsumer implements Consumer {
    private final SavedLocationPresenter presenter;

    @Override
    public final void accept(final Object locationsRaw) {
        final SavedLocationPresenter presenter = this.presenter;
        final List locations = (List) locationsRaw;

        if (locations.size() > 0) {
            presenter.repository.showLoading();

            final String unit = presenter.repository.getAppComponent()
                    .getPreferences()
                    .getString("key_unit", "metric");

            // Each id list is split into single ids; flatMap does not keep order, so for ids 5 and
            // 9 the two responses can arrive in either order. doOnError runs the fallback before
            // the error is replaced by an empty stream, so the argument-less subscribe never sees
            // an error.
            presenter.dao.observeSavedLocationIds()
                    .doOnComplete(SavedLocationPresenter::doNothing)
                    .flatMap(ids -> Observable.fromIterable((Iterable) ids))
                    .flatMap(new CurrentWeatherFetcher(presenter, unit))
                    .doOnError(new ErrorRetryConsumer(presenter))
                    .onErrorResumeNext(Observable.empty())    // avoid error
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new CompleteSubscribeConsumer(presenter))
                    .doOnNext(new UpdateWeatherConsumer(presenter))
                    .subscribe();
        } else {
            presenter.repository.showError("No Saved Location Available!");
        }
    }

    LoadSavedLocationsConsumer(final SavedLocationPresenter presenter) {
        this.presenter = presenter;
    }
}
