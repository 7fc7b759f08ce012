/*
 * Ignores the value it receives and tells the presenter's view to show a fixed "Couldn't Load
 * Data" error.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class LoadErrorConsumer implements Consumer {
    private final CurrentLocationPresenter presenter;

    @Override
    public final void accept(Object obj) {
        this.presenter.view.showError("Couldn't Load Data");
    }

    public LoadErrorConsumer(CurrentLocationPresenter presenter) {
        this.presenter = presenter;
    }
}
