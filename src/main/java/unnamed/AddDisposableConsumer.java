package unnamed;

/**
 * Adds each subscription it receives to the presenter's disposables. The argument must be a
 * WeatherResult or the cast fails.
 */
public final class AddDisposableConsumer implements Consumer {
    private final SavedLocationPresenter presenter;

    @Override
    public final void accept(final Object disposableRaw) {
        final SavedLocationPresenter presenter = this.presenter;
        final WeatherResult disposable = (WeatherResult) disposableRaw;
        presenter.disposables.add(disposable);
    }

    public AddDisposableConsumer(final SavedLocationPresenter presenter) {
        this.presenter = presenter;
    }
}
