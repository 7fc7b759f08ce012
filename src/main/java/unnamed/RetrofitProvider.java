package unnamed;

import retrofit2.Retrofit;

final class RetrofitProvider implements Provider<Retrofit> {
  private final RetrofitComponent appComponent;

  RetrofitProvider(RetrofitComponent appComponent) {
    this.appComponent = appComponent;
  }

  /**
   * Delegates on every call without caching. A null from the component fails with the given
   * message.
   */
  @Override
  public Retrofit get() {
    return Preconditions.checkNotNull(
        appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
  }
}
