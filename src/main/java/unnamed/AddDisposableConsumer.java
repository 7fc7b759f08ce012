package unnamed;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

/**
 * Adds each subscription it receives to the presenter's disposables. The argument must be a
 * Disposable or the cast fails.
 */
public final class AddDisposableConsumer implements Consumer {
    private final SavedLocationPresenter presenter;

    @Override
    public final void accept(final Object disposableRaw) {
        final SavedLocationPresenter presenter = this.presenter;
        final Disposable disposable = (Disposable) disposableRaw;
        presenter.disposables.add(disposable);
    }

    public AddDisposableConsumer(final SavedLocationPresenter presenter) {
        this.presenter = presenter;
    }
}
