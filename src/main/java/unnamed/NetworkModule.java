package unnamed;

/**
 * Settings of the weather service. The base URL defaults to the real service; a run points it
 * elsewhere with the system property weathercast.baseUrl. The API key comes from
 * weathercast.apiKey.
 */
public class NetworkModule {
    public static final String BASE_URL = "http://api.openweathermap.org/data/2.5/";
    final String baseUrl = System.getProperty("weathercast.baseUrl", BASE_URL);
    final String apiKey = System.getProperty("weathercast.apiKey", "");
}
