/*
 * On subscription to the per-location weather chain, adds that chain's Disposable to the
 * presenter's CompositeDisposable, so disposing the presenter's disposables also stops the pending
 * weather requests.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

final class CompleteSubscribeConsumer implements Consumer {
    private final SavedLocationPresenter presenter;

    @Override
    public final void accept(final Object disposableRaw) {
        final SavedLocationPresenter presenter = this.presenter;
        final Disposable disposable = (Disposable) disposableRaw;
        presenter.disposables.add(disposable);
    }

    CompleteSubscribeConsumer(final SavedLocationPresenter presenter) {
        this.presenter = presenter;
    }
}
