/*
 * Turns the builder's AppModule into three providers and serves the database and preference
 * helpers from them on demand. Injecting App sets no fields; it only rejects a null App.
 */
package unnamed;

import android.app.Application;

import id.syvoza.weathercast.App;
import javax.inject.Provider;

public final class AppComponentImpl implements AppComponent {
	private Provider<Application> applicationProvider;
	private Provider<WeatherDatabaseHelper> weatherDatabaseHelperProvider;
	private Provider<PreferencesHelper> preferencesProvider;

	// The byte only tells this accessible constructor apart from the private one
	public AppComponentImpl(AppComponentBuilder builder, byte b) {
		this(builder);
	}

	private AppComponentImpl(AppComponentBuilder builder) {
		// The assert runs only when the JVM has assertions enabled; otherwise a null builder fails
		// on reading builder.module.
		assert builder != null;
		// Only this provider is wrapped in ScopedProvider and so caches one value. The two below
		// are plain, so each getter call goes back to the module's provider.
		this.applicationProvider = ScopedProvider.of(ApplicationProvider.create(builder.module));

		this.weatherDatabaseHelperProvider = WeatherDatabaseHelperProvider.create(builder.module);

		this.preferencesProvider = SharedPreferencesProvider.create(builder.module);

	}

	public static AppComponentBuilder builder() {
		return new AppComponentBuilder((byte) 0);
	}

	@Override
	public void inject(App application) {
		NoOpMembersInjector.INSTANCE.injectMembers(application);
	}

	@Override
	public WeatherDatabaseHelper getWeatherDatabaseHelper() {
		return weatherDatabaseHelperProvider.get();
	}

	@Override
	public PreferencesHelper getPreferences() {
		return preferencesProvider.get();
	}
}
