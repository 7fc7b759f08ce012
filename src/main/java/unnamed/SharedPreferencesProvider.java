/*
 * Wraps the app's private preferences file in a PreferencesHelper, using the Application from an
 * AppModule.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class SharedPreferencesProvider implements Provider {
    /**
     * The static block sets this to true, so a null module gets past the constructor.
     */
    private static final boolean $assertionsOff;
    private final AppModule module;

    private SharedPreferencesProvider(AppModule module) {
        if (!$assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
    }

    static {
        $assertionsOff = true;
    }

    /**
     * Callers get separate helpers that share one preferences file, so a value written through one
     * helper is visible to the others.
     */
    public static Provider<PreferencesHelper> create(AppModule module) {
        return new SharedPreferencesProvider(module);
    }

    @Override
    public final Object get() {
        // Each call wraps the private "weathercastprefs" file in a new PreferencesHelper;
        // renaming the file loses stored settings.
        return (PreferencesHelper) Preconditions.checkNotNull(new PreferencesHelper(this.module.application.getSharedPreferences("weathercastprefs", Context.MODE_PRIVATE)), "Cannot return null from a non-@Nullable @Provides method");
    }
}
