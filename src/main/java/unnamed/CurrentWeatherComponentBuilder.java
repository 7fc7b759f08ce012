package unnamed;

public final class CurrentWeatherComponentBuilder {

  /**
   * Callers set both fields directly, and nothing here checks them.
   */
  public CurrentLocationModule networkModule;
  public RetrofitComponent appComponent;

  CurrentWeatherComponentBuilder(byte b) {
    this();
  }

  private CurrentWeatherComponentBuilder() {
  }
}
