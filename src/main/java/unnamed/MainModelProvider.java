/*
 * Returns the MainActivity held by a MainActivityModule as the HostService on each get(), keeping
 * no instance itself; MainActivityComponent wraps it in a ScopedProvider, which does the caching.
 * get() throws NullPointerException if the module's activity is null.
 */
package unnamed;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MainModelProvider implements Provider {
    private static final boolean $assertionsOff;
    private final MainActivityModule module;

    private MainModelProvider(MainActivityModule module) {
        if (!$assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
    }

    static {
        $assertionsOff = true;
    }

    public static Provider<HostService> create(MainActivityModule module) {
        return new MainModelProvider(module);
    }

    @Override
    public final Object get() {
        return (HostService) Preconditions.checkNotNull(this.module.activity, "Cannot return null from a non-@Nullable @Provides method");
    }
}
