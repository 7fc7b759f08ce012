/*
 * Hands out the ModuleDependency stored in a DependencyModule unchanged on every get, and throws a
 * NullPointerException with its message if none was stored.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class DependencyProvider implements Provider {
    /**
     * The static block makes this true, so the constructor never rejects a null module.
     */
    private static final boolean $assertionsOff;
    private final DependencyModule module;

    private DependencyProvider(DependencyModule module) {
        if (!$assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
    }

    static {
        $assertionsOff = true;
    }

    public static Provider<ModuleDependency> create(DependencyModule module) {
        return new DependencyProvider(module);
    }

    @Override
    public final Object get() {
        return (ModuleDependency) Preconditions.checkNotNull(this.module.dependency, "Cannot return null from a non-@Nullable @Provides method");
    }
}
