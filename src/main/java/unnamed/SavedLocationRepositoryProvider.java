/*
 * Hands out the repository stored in a SavedLocationModule on each get. checkNotNull throws a
 * NullPointerException with its message if the repository is null.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class SavedLocationRepositoryProvider implements Provider {
    /**
     * Always true after the class loads, so the constructor accepts a null module without
     * complaint.
     */
    private static final boolean $assertionsOff;
    private final SavedLocationModule module;

    private SavedLocationRepositoryProvider(SavedLocationModule module) {
        if (!$assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
    }

    static {
        $assertionsOff = true;
    }

    public static Provider<SavedLocationRepository> create(SavedLocationModule module) {
        return new SavedLocationRepositoryProvider(module);
    }

    @Override
    public final Object get() {
        return (SavedLocationRepository) Preconditions.checkNotNull(this.module.repository, "Cannot return null from a non-@Nullable @Provides method");
    }
}
