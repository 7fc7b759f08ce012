package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * A {@link Provider} implementation that memoizes the result of another
 * {@code Provider} using double-check idiom, implying it's thread safe.
 */
public final class ScopedProvider<T> implements Provider<T> {
	/**
	 * True when assertions are disabled for this class, so the constructor's null check runs only
	 * when assertions are enabled.
	 */
	private static final boolean assertionsOff = !ScopedProvider.class.desiredAssertionStatus();

	/**
	   * Indicates an absent or uninitialized value.
	   */
	  private static final Object UNINITIALIZED = new Object();

	/**
	   * The provider that will be used to initialize {@link #instance}.
	   */
	  private volatile Provider<T> factory;

	/**
	   * The memoized instance that's returned by {@link #get()}.
	   */
	  private volatile Object instance = UNINITIALIZED;

	private ScopedProvider(Provider<T> factory) {
	    if (!assertionsOff &&  factory  == null) {
	        throw new AssertionError();
	    }
	    this.factory = factory;
	}

	@SuppressWarnings("unchecked")
	// cast only happens when result comes from the factory
	@Override
	public T get() {
		Object result = instance;
		if (result == UNINITIALIZED) {
			synchronized (this) {
				result = instance;
				if (result == UNINITIALIZED) {
					// Only UNINITIALIZED marks absence, so a null result from the factory is
					// cached like any other value.
					result = factory.get();
					Object currentInstance = instance;
					// A recursive call may already have stored a value
					if (currentInstance != UNINITIALIZED && currentInstance != result) {
						throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
								+ currentInstance + " & " + result + ". This is likely due to a circular dependency.");
					}
					instance = result;
					// The factory is dropped once a value is stored, because later calls see
					// instance set and never reach it.
					factory = null;
				}
			}
		}
		return (T) result;
	}

	/**
	 * A null provider is rejected by checkNotNull before any wrapping.
	 */
	public static <T> Provider<T> of(Provider<T> provider) {
 		Preconditions.checkNotNull(provider);
		// If a scoped provider, this will catch nesting them.
		if (provider instanceof ScopedProvider) {
			return provider;
		}
		return new ScopedProvider<T>(provider);
	}
}
