/*
 * Creates a WeatherDatabaseHelper for the AppModule's Application on each get, so every call
 * yields a separate helper object.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class WeatherDatabaseHelperProvider implements Provider {
    /**
     * Fixed to true when the class loads, which disables the constructor's null check.
     */
    private static final boolean $assertionsOff;
    private final AppModule module;

    private WeatherDatabaseHelperProvider(AppModule module) {
        if (!$assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
    }

    static {
        $assertionsOff = true;
    }

    public static Provider<WeatherDatabaseHelper> create(AppModule module) {
        return new WeatherDatabaseHelperProvider(module);
    }

    @Override
    public final Object get() {
        return (WeatherDatabaseHelper) Preconditions.checkNotNull(new WeatherDatabaseHelper(this.module.application), "Cannot return null from a non-@Nullable @Provides method");
    }
}
