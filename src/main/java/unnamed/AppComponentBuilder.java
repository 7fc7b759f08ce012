/*
 * Carries the AppModule that AppComponentImpl reads when wiring its providers.
 */
package unnamed;

public final class AppComponentBuilder {

	public AppModule module;

	AppComponentBuilder(byte b) {
		this();
	}

	private AppComponentBuilder() {
	}
}
