/*
 * Runs on subscription: it adds the new Disposable to the presenter's CompositeDisposable so the
 * request can be disposed together with the others. LocationWeatherLoader installs it through
 * doOnSubscribe.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

final class LoadingStartConsumer implements Consumer {
    private final CurrentLocationPresenter presenter;

    @Override
    public final void accept(Object obj) {
        CurrentLocationPresenter currentLocationPresenter = this.presenter;
        Disposable disposable = (Disposable) obj;
        currentLocationPresenter.disposables.add(disposable);
    }

    LoadingStartConsumer(CurrentLocationPresenter presenter) {
        this.presenter = presenter;
    }
}
