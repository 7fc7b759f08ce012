/*
 * Adapts a RetrofitComponent into a Provider: each get asks the component for its Retrofit and
 * fails with a NullPointerException if the component returns null.
 */
package unnamed;

import retrofit2.Retrofit;
import javax.inject.Provider;
import dagger.internal.Preconditions;

final class ComponentRetrofitProvider implements Provider {
    private final RetrofitComponent component;

    ComponentRetrofitProvider(RetrofitComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return (Retrofit) Preconditions.checkNotNull(this.component.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
}
