package unnamed;

import android.app.Application;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ApplicationProvider implements Provider {
    /**
     * The static block sets this to true, so the constructor's null check never throws.
     */
    private static final boolean $assertionsOff;
    private final AppModule module;

    private ApplicationProvider(AppModule module) {
        if (!$assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
    }

    static {
        $assertionsOff = true;
    }

    public static Provider<Application> create(AppModule module) {
        return new ApplicationProvider(module);
    }

    @Override
    public final Object get() {
        // checkNotNull throws a NullPointerException with this message if the module holds no
        // Application.
        return (Application) Preconditions.checkNotNull(this.module.application, "Cannot return null from a non-@Nullable @Provides method");
    }
}
