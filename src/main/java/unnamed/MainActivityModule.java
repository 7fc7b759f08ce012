package unnamed;

import id.syvoza.weathercast.features.home.MainActivity;

public class MainActivityModule {
    /**
     * Handed out as-is by MainModelProvider, so it must not be null.
     */
    final MainActivity activity;

    public MainActivityModule(MainActivity activity) {
        this.activity = activity;
    }
}
