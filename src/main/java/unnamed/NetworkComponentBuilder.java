/*
 * Carries the NetworkModule that NetworkComponent reads when it is constructed.
 */
package unnamed;

public final class NetworkComponentBuilder {
    public NetworkModule networkModule;

    private NetworkComponentBuilder() {
    }

    NetworkComponentBuilder(byte b) {
        this();
    }
}
