/*
 * Injects a MainActivity's dependencies; implementations decide which fields get set.
 */
package unnamed;

import id.syvoza.weathercast.features.home.MainActivity;

public interface MainActivityInjector {
    void inject(MainActivity mainActivity);
}
