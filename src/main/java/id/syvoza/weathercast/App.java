/*
 * Creates the shared objects when the application starts and keeps them in public fields that
 * screens read by casting getApplication() to App; each stays null until onCreate has run.
 */
package id.syvoza.weathercast;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

import unnamed.AppComponent;
import unnamed.AppComponentBuilder;
import unnamed.AppComponentImpl;
import unnamed.AppModule;
import unnamed.NetworkComponent;
import unnamed.NetworkComponentBuilder;
import unnamed.NetworkModule;

/**
 * Builds the app-wide components that the screens read: the database and preferences, the
 * network, and analytics.
 */
public class App extends Application {
    public AppComponent appComponent;
    public NetworkComponent networkComponent;
    public FirebaseAnalytics analytics;

    @Override
    public void onCreate() {
        super.onCreate();
        AppComponentBuilder appBuilder = AppComponentImpl.builder();
        appBuilder.module = new AppModule(this);
        appComponent = new AppComponentImpl(appBuilder, (byte) 0);
        appComponent.inject(this);

        NetworkComponentBuilder networkBuilder = NetworkComponent.builder();
        // NetworkModule reads the weathercast.baseUrl and weathercast.apiKey system properties as
        // it is built here, so both must be set before the application starts, as AppTestBase
        // does.
        networkBuilder.networkModule = new NetworkModule();
        networkComponent = new NetworkComponent(networkBuilder, (byte) 0);

        analytics = FirebaseAnalytics.getInstance(this);
    }
}
