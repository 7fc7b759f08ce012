package unnamed;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

/**
 * Registered through doOnSubscribe after observeOn; it stores the whole load's subscription in the
 * presenter's disposables, so disposing them also drops a result on its way to the main thread.
 */
final class LoadSubscribeConsumer implements Consumer {
    private final SavedLocationPresenter presenter;

    @Override
    public final void accept(final Object disposableRaw) {
        final SavedLocationPresenter presenter = this.presenter;
        final Disposable disposable = (Disposable) disposableRaw;
        presenter.disposables.add(disposable);
    }

    LoadSubscribeConsumer(final SavedLocationPresenter presenter) {
        this.presenter = presenter;
    }
}
