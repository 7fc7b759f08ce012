package unnamed;

import id.syvoza.weathercast.features.currentweather.FragmentCurrentWeather;

import retrofit2.Retrofit;
import javax.inject.Provider;

public final class CurrentWeatherComponentImpl implements CurrentWeatherComponent {
	private Provider<CurrentLocationView> viewProvider;
	private Provider<Retrofit> retrofitProvider;
	private Provider<CurrentLocationPresenter> presenterProvider;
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

		// Scoping makes viewProvider return one cached CurrentLocationView for the life of this
		// component.
		this.viewProvider =
				ScopedProvider.of(CurrentLocationViewProvider.create(builder.currentLocationModule));

		// Retrofit is fetched from networkComponent on every get() and must not be null.
		this.retrofitProvider = new ComponentRetrofitProvider(builder.networkComponent);

		// The presenter provider needs both earlier providers, so it must be built after them.
		this.presenterProvider =
				CurrentLocationPresenterFactory.create(viewProvider, retrofitProvider);

		this.injector =
				CurrentWeatherFragmentInjector.create(presenterProvider);
	}

	@Override
	public void injectCurrentWeather(FragmentCurrentWeather fragment) {
		injector.injectMembers(fragment);
	}
}
