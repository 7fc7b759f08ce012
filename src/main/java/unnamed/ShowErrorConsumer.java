/*
 * Error handler that logs the throwable's localized message and shows a fixed couldn't-load
 * message; String.valueOf writes "null" when there is no message.
 */
package unnamed;

import android.util.Log;
import io.reactivex.functions.Consumer;

public final class ShowErrorConsumer implements Consumer {
    private final SavedLocationPresenter presenter;

    @Override
    public final void accept(final Object throwableRaw) {
        final SavedLocationPresenter presenter = this.presenter;
        final Throwable throwable = (Throwable) throwableRaw;

        Log.e(SavedLocationPresenter.TAG, String.valueOf(throwable.getLocalizedMessage()));
        // Unlike LoadLocationsObserver, this ignores hasError, so every failure shows the message.
        presenter.repository.showError("Couldn't Load Selected Place!");
    }

    public ShowErrorConsumer(final SavedLocationPresenter presenter) {
        this.presenter = presenter;
    }
}
