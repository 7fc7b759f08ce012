/*
 * Wires the network graph. An OkHttpClient provider built from the builder's NetworkModule feeds
 * the Retrofit provider, and retrofit() returns what that provider gives. Both providers are
 * wrapped in ScopedProvider.
 */
package unnamed;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import javax.inject.Provider;

public final class NetworkComponent implements RetrofitComponent {
    private static final boolean $assertionsOff;
    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<Retrofit> retrofitProvider;

    public NetworkComponent(NetworkComponentBuilder builder, byte b) {
        this(builder);
    }

    private NetworkComponent(NetworkComponentBuilder builder) {
        if (!$assertionsOff && builder == null) {
            throw new AssertionError();
        }
        // Created first because the Retrofit provider below is built from it.
        this.okHttpClientProvider = ScopedProvider.of(OkHttpClientProvider.create(builder.networkModule));
        this.retrofitProvider = ScopedProvider.of(RetrofitProvider.create(builder.networkModule, okHttpClientProvider));
    }

    static {
        $assertionsOff = true;
    }

    /**
     * The builder starts empty, and its networkModule must be set before a component is
     * constructed from it.
     */
    public static NetworkComponentBuilder builder() {
        return new NetworkComponentBuilder((byte) 0);
    }

    @Override
    public final Retrofit retrofit() {
        return this.retrofitProvider.get();
    }
}
