/*
 * Holds the Application that the providers here read to build app-wide objects.
 */
package unnamed;

import android.app.Application;

public class AppModule {
    final Application application;

    public AppModule(Application application) {
        this.application = application;
    }
}
