/*
 * Builds an OkHttpClient that runs every request through a ModuleInterceptor made from the
 * NetworkModule.
 */
package unnamed;

import okhttp3.OkHttpClient;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class OkHttpClientProvider implements Provider {
    private static final boolean $assertionsOff;
    private final NetworkModule module;

    private OkHttpClientProvider(NetworkModule module) {
        if (!$assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
    }

    static {
        // Fixed to true here, so the constructor's null check is skipped.
        $assertionsOff = true;
    }

    public static Provider<OkHttpClient> create(NetworkModule module) {
        return new OkHttpClientProvider(module);
    }

    @Override
    public final Object get() {
        // Each get builds a new client and a new interceptor; NetworkComponent wraps this provider
        // in ScopedProvider.
        return (OkHttpClient) Preconditions.checkNotNull(new OkHttpClient.Builder().addInterceptor(new ModuleInterceptor(this.module)).build(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
