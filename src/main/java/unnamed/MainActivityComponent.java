package unnamed;

import id.syvoza.weathercast.features.home.MainActivity;
import javax.inject.Provider;

public final class MainActivityComponent implements MainActivityInjector {
	private Provider<HostService> modelProvider;
	private Provider<LicenseDialog> presenterProvider;
	private MembersInjector<MainActivity> injector;

	// The byte only tells this accessible constructor apart from the private one
	public MainActivityComponent(MainActivityComponentBuilder builder, byte b) {
		this(builder);
	}

	private MainActivityComponent(MainActivityComponentBuilder builder) {
		assert builder != null;
		initialize(builder);
	}

	public static MainActivityComponentBuilder builder() {
		return new MainActivityComponentBuilder((byte) 0);
	}

	@SuppressWarnings("unchecked")
	private void initialize(final MainActivityComponentBuilder builder) {

		// Scoping makes modelProvider return one cached HostService for the life of this component.
		// The presenter and injector are built on top of it.
		this.modelProvider =
				ScopedProvider.of(MainModelProvider.create(builder.module));

		this.presenterProvider =
				LicenseDialogFactory.create(modelProvider);

		this.injector =
				MainActivityMembersInjector.create(presenterProvider);
	}

	@Override
	public void inject(MainActivity activity) {
		injector.injectMembers(activity);
	}
}
