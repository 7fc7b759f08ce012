/*
 * Holds the location module and network component that CurrentWeatherComponentImpl reads while
 * wiring providers.
 */
package unnamed;

public final class CurrentWeatherComponentBuilder {

  public CurrentLocationModule currentLocationModule;
  public RetrofitComponent networkComponent;

  CurrentWeatherComponentBuilder(byte b) {
    this();
  }

  private CurrentWeatherComponentBuilder() {
  }
}
