/*
 * Exposes the Retrofit instance that other components build their providers on.
 */
package unnamed;

import retrofit2.Retrofit;

public interface RetrofitComponent {
    Retrofit retrofit();
}
