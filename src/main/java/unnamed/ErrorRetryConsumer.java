/*
 * Error handler for the live weather chain: it logs the failure, then loads the stored locations
 * from the database as a fallback and shows them through LoadLocationsObserver.
 */
package unnamed;

import android.util.Log;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

final class ErrorRetryConsumer implements Consumer {
    private final SavedLocationPresenter presenter;

    @Override
    public final void accept(final Object throwable) {
        final SavedLocationPresenter presenter = this.presenter;
        Log.e(SavedLocationPresenter.TAG,
                String.valueOf(((Throwable) throwable).getLocalizedMessage()));
        final CompositeDisposable disposables = presenter.disposables;

        // The query runs on the computation scheduler and its result is delivered on the main
        // thread, where the observer updates the view.
        final SavedLocationsCallable callable = new SavedLocationsCallable(
                presenter.dao);
        // read the stored locations from the database instead
        final Single rx2single = Single.create(
                new CallableEmitter(callable))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
        final LoadLocationsObserver observer = new LoadLocationsObserver(
                presenter);
        rx2single.subscribe(observer);

        // The observer is itself a Disposable, so keeping it lets the presenter cancel the
        // fallback load.
        disposables.add(observer);
    }

    ErrorRetryConsumer(final SavedLocationPresenter presenter) {
        this.presenter = presenter;
    }
}
