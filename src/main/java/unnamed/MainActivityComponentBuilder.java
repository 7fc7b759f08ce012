/*
 * Holds the MainActivityModule that MainActivityComponent passes on when initializing.
 */
package unnamed;

public final class MainActivityComponentBuilder {

	public MainActivityModule module;

	MainActivityComponentBuilder(byte b) {
		this();
	}

	private MainActivityComponentBuilder() {
	}
}
