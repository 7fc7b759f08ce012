/*
 * Provider that builds a SavedLocationPresenter from a repository provider and a Retrofit
 * provider; create is the only way to obtain one, and each get() constructs a fresh presenter.
 */
package unnamed;

import retrofit2.Retrofit;
import javax.inject.Provider;

/**
 * A factory for creating SavedLocationPresenter objects.
 */
public final class SavedLocationPresenter_Factory implements Provider {

    /**
     * Computed in the static block; when true, the constructor's null checks are skipped.
     */
    private static final boolean assertionsOff;

    private final Provider<SavedLocationRepository> repositoryProvider;

    private final Provider<Retrofit> retrofitProvider;

    /** {@inheritDoc} */
    @Override
    public final Object get() {
        // Nothing is cached: every call builds a new presenter, each with its own
        // CompositeDisposable and WeatherAPI.
        return new SavedLocationPresenter(repositoryProvider.get(), retrofitProvider.get());
    }

    private SavedLocationPresenter_Factory(final Provider<SavedLocationRepository> repositoryProvider,
                                           final Provider<Retrofit> retrofitProvider) {

        // A null provider raises AssertionError here only with assertions on; with them off it is
        // stored and fails at get().
        if (!assertionsOff && repositoryProvider == null) {
            throw new AssertionError();
        }

        this.repositoryProvider = repositoryProvider;
        if (!assertionsOff && retrofitProvider == null) {
            throw new AssertionError();
        }

        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Creates a Provider of {@link SavedLocationPresenter}.
     *
     * @param repositoryProvider
     * @param retrofitProvider
     * @return the provider
     */
    public static Provider<SavedLocationPresenter> create(final Provider<SavedLocationRepository> repositoryProvider,
                                                          final Provider<Retrofit> retrofitProvider) {
        return new SavedLocationPresenter_Factory(repositoryProvider, retrofitProvider);
    }

    static {
        assertionsOff = !SavedLocationPresenter_Factory.class.desiredAssertionStatus();
    }
}
