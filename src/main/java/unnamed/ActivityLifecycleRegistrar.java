/*
 * Registers activity-lifecycle callbacks with the Application: each callback is wrapped in an
 * adapter, registered, and recorded in a registry that exists only on API 14 or later.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;

public final class ActivityLifecycleRegistrar {
  private final Application application;
  public LifecycleCallbackRegistry registry;

  public ActivityLifecycleRegistrar(Context context) {
    application = (Application) context.getApplicationContext();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
      registry = new LifecycleCallbackRegistry(application);
    }
  }

  public final boolean registerCallback(final LifecycleCallback callback) {
    // Below API 14 the registry stays null, so registration is refused and false is returned.
    if (registry != null && registry.application != null) {
      final LifecycleCallbackAdapter adapter = new LifecycleCallbackAdapter(registry, callback);
      registry.application.registerActivityLifecycleCallbacks(adapter);
      registry.callbacks.add(adapter);
      return true;
    }
    return false;
  }
}
