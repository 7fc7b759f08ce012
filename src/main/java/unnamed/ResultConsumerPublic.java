/*
 * Registers the Disposable it receives with the presenter's CompositeDisposable, keeping that
 * subscription disposable alongside the rest. It behaves the same as ResultConsumer.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

public final class ResultConsumerPublic implements Consumer {
    private final CurrentLocationPresenter presenter;

    @Override
    public final void accept(Object obj) {
        CurrentLocationPresenter currentLocationPresenter = this.presenter;
        Disposable disposable = (Disposable) obj;
        currentLocationPresenter.disposables.add(disposable);
    }

    public ResultConsumerPublic(CurrentLocationPresenter presenter) {
        this.presenter = presenter;
    }
}
