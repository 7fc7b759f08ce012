/*
 * Adds the Disposable it receives to the presenter's CompositeDisposable, so the subscription is
 * disposed along with the presenter's others. It does the same as LoadingStartConsumer but is
 * public.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

public final class ResultConsumer implements Consumer {
    private final CurrentLocationPresenter presenter;

    @Override
    public final void accept(Object obj) {
        CurrentLocationPresenter currentLocationPresenter = this.presenter;
        Disposable disposable = (Disposable) obj;
        currentLocationPresenter.disposables.add(disposable);
    }

    public ResultConsumer(CurrentLocationPresenter presenter) {
        this.presenter = presenter;
    }
}
