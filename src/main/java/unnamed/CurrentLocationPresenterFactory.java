/*
 * Builds a new CurrentLocationPresenter on every get. It pulls the view and the Retrofit from
 * their providers at that moment, so each presenter creates its own WeatherAPI.
 */
package unnamed;

import retrofit2.Retrofit;
import javax.inject.Provider;

public final class CurrentLocationPresenterFactory implements Provider {
    /**
     * The static block fixes this to true, which leaves both null checks in the constructor
     * inactive.
     */
    private static final boolean $assertionsOff;
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<CurrentLocationView> viewProvider;

    private CurrentLocationPresenterFactory(Provider<CurrentLocationView> viewProvider, Provider<Retrofit> retrofitProvider) {
        if (!$assertionsOff && viewProvider == null) {
            throw new AssertionError();
        }
        this.viewProvider = viewProvider;
        if (!$assertionsOff && retrofitProvider == null) {
            throw new AssertionError();
        }
        this.retrofitProvider = retrofitProvider;
    }

    static {
        $assertionsOff = true;
    }

    public static Provider<CurrentLocationPresenter> create(Provider<CurrentLocationView> viewProvider, Provider<Retrofit> retrofitProvider) {
        return new CurrentLocationPresenterFactory(viewProvider, retrofitProvider);
    }

    @Override
    public final Object get() {
        // Each call yields a fresh presenter with its own empty CompositeDisposable.
        return new CurrentLocationPresenter(this.viewProvider.get(), this.retrofitProvider.get());
    }
}
