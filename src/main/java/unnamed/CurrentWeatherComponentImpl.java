package unnamed;

import id.syvoza.weathercast.features.currentweather.FragmentCurrentWeather;

import retrofit2.Retrofit;
import javax.inject.Provider;

public final class CurrentWeatherComponentImpl implements CurrentWeatherComponent {
	private Provider<CurrentLocationView> apiService;
	private Provider<Retrofit> retrofitProvider;
	private Provider<CurrentLocationPresenter> repositoryProvider;
	private MembersInjector<FragmentCurrentWeather> injector;

	// The byte only tells this accessible constructor apart from the private one
	public CurrentWeatherComponentImpl(CurrentWeatherComponentBuilder builder, byte b) {
		this(builder);
	}

	private CurrentWeatherComponentImpl(CurrentWeatherComponentBuilder builder) {
		assert builder != null;
		initialize(builder);
	}

	public static CurrentWeatherComponentBuilder builder() {
		return new CurrentWeatherComponentBuilder((byte) 0);
	}

	@SuppressWarnings("unchecked")
	private void initialize(final CurrentWeatherComponentBuilder builder) {

		// Scoping makes apiService return one cached CurrentLocationView for the life of this
		// component.
		this.apiService =
				ScopedProvider.of(CurrentLocationViewProvider.create(builder.networkModule));

		// Retrofit is fetched from appComponent on every get() and must not be null.
		this.retrofitProvider = new ComponentRetrofitProvider(builder.appComponent);

		// The presenter provider needs both earlier providers, so it must be built after them.
		this.repositoryProvider =
				CurrentLocationPresenterFactory.create(apiService, retrofitProvider);

		this.injector =
				CurrentWeatherFragmentInjector.create(repositoryProvider);
	}

	@Override
	public void injectCurrentWeather(FragmentCurrentWeather fragment) {
		injector.injectMembers(fragment);
	}
}
