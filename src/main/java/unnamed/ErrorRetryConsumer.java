package unnamed;

import android.util.Log;

final class ErrorRetryConsumer implements Consumer {
    private final SavedLocationPresenter presenter;

    @Override
    public final void accept(final Object throwable) {
        final SavedLocationPresenter presenter = this.presenter;
        Log.e(SavedLocationPresenter.TAG,
                ((Throwable) throwable).getLocalizedMessage());
        final CompositeDisposable disposables = presenter.disposables;

        // After a fetch error, falls back to loading the stored rows. This runs on the computation
        // scheduler and delivers on the main thread.
        final SavedLocationsCallable callable = new SavedLocationsCallable(
                presenter.dao);
        // read the stored locations from the database instead
        final Singles rx2single = Singles.create(
                new CallableEmitter(callable))
                .subscribeOn(IoSchedulers.computation())
                .observeOn(MainThreadSchedulers.mainThread());
        final LoadLocationsObserver observer = new LoadLocationsObserver(
                presenter);
        rx2single.subscribe(observer);

        // The observer is also tracked in disposables, together with the other subscriptions.
        disposables.add(observer);
    }

    ErrorRetryConsumer(final SavedLocationPresenter presenter) {
        this.presenter = presenter;
    }
}
