package unnamed;

import javax.inject.Provider;

/**
 * A factory for creating LicenseDialog objects.
 */
public final class LicenseDialogFactory implements Provider {

    /**
     * True when assertions are disabled for this class, which skips the constructor's null check.
     */
    private static final boolean assertionsOff;

    private final Provider<HostService> serviceProvider;

    /** {@inheritDoc} */
    @Override
    public final Object get() {
        // Each call builds a new LicenseDialog with whatever the service provider returns at that
        // moment.
        return new LicenseDialog(serviceProvider.get());
    }

    /**
     * Instantiates a new license dialog factory.
     *
     * @param serviceProvider
     *            the service provider
     */
    private LicenseDialogFactory(final Provider<HostService> serviceProvider) {
        // With assertions enabled, a null provider fails here rather than later in get().
        if (!assertionsOff && serviceProvider == null) {
            throw new AssertionError();
        }
        this.serviceProvider = serviceProvider;
    }

    /**
     * Creates a Provider of {@link LicenseDialog}.
     *
     * @param serviceProvider
     *            the service provider
     * @return the provider
     */
    public static Provider<LicenseDialog> create(final Provider<HostService> serviceProvider) {
        return new LicenseDialogFactory(serviceProvider);
    }

    static {
        assertionsOff = !LicenseDialogFactory.class.desiredAssertionStatus();
    }
}
