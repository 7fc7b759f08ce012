/*
 * Dependency-injection provider that builds a Retrofit client. It combines the OkHttpClient from
 * another provider with the base URL held by NetworkModule, and adds an RxJava2 call adapter and a
 * Gson converter. A fresh Retrofit is built on every get(), because nothing here caches it.
 * Callers get it typed as Provider<Retrofit> through create.
 */
package unnamed;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class RetrofitProvider implements Provider {
    private static final boolean $assertionsOff;
    private final NetworkModule networkModule;

    private final Provider<OkHttpClient> okHttpClientProvider;

    private RetrofitProvider(NetworkModule networkModule, Provider<OkHttpClient> okHttpClientProvider) {
        if (!$assertionsOff && networkModule == null) {
            throw new AssertionError();
        }
        this.networkModule = networkModule;
        if (!$assertionsOff && okHttpClientProvider == null) {
            throw new AssertionError();
        }
        this.okHttpClientProvider = okHttpClientProvider;
    }

    static {
        // Setting this flag to true means the null checks in the constructor never throw.
        $assertionsOff = true;
    }

    public static Provider<Retrofit> create(NetworkModule networkModule, Provider<OkHttpClient> okHttpClientProvider) {
        return new RetrofitProvider(networkModule, okHttpClientProvider);
    }

    @Override
    public final Object get() {
        // The client provider is asked again on each get(), so any caching of the client depends
        // on that provider.
        OkHttpClient okHttpClient = this.okHttpClientProvider.get();
        // The builder chain ends in build(). checkNotNull throws with this message if build
        // returns null.
        return (Retrofit) Preconditions.checkNotNull(new Retrofit.Builder().client(okHttpClient).baseUrl(this.networkModule.baseUrl).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create()).build(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
