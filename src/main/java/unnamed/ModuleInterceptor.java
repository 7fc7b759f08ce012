/*
 * Runs in the OkHttp chain for each call and passes on a copy of the request with the rewritten
 * URL, so WeatherAPI's methods never carry the key themselves.
 */
package unnamed;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the module's API key to every request as the appid query parameter.
 */
public final class ModuleInterceptor implements Interceptor {
    private final NetworkModule module;

    public ModuleInterceptor(NetworkModule module) {
        this.module = module;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // addQueryParameter appends, so a URL already holding appid would get a second one.
        HttpUrl url = request.url().newBuilder().addQueryParameter("appid", module.apiKey).build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
