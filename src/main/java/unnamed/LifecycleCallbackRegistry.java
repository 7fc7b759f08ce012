/*
 * Holds the Application and the set of lifecycle adapters registered with it.
 */
package unnamed;

import android.app.Application;

import java.util.HashSet;
import java.util.Set;

public final class LifecycleCallbackRegistry {

    /**
     * Adapters don't override equals, so each registration adds a distinct entry.
     */
    public final Set<Application.ActivityLifecycleCallbacks> callbacks =
            new HashSet<Application.ActivityLifecycleCallbacks>();
    public final Application application;

    LifecycleCallbackRegistry(Application application) {
        this.application = application;
    }
}
