/*
 * Returns the view stored in a CurrentLocationModule on each get. checkNotNull throws a
 * NullPointerException with its message if the module was built with null.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class CurrentLocationViewProvider implements Provider {
    /**
     * The static block sets this to true, so the constructor's null check never fires.
     */
    private static final boolean $assertionsOff;
    private final CurrentLocationModule module;

    private CurrentLocationViewProvider(CurrentLocationModule module) {
        if (!$assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
    }

    static {
        $assertionsOff = true;
    }

    public static Provider<CurrentLocationView> create(CurrentLocationModule module) {
        return new CurrentLocationViewProvider(module);
    }

    @Override
    public final Object get() {
        return (CurrentLocationView) Preconditions.checkNotNull(this.module.view, "Cannot return null from a non-@Nullable @Provides method");
    }
}
