/*
 * Bridges Android's ActivityLifecycleCallbacks to a LifecycleCallback: created, started, resumed,
 * paused and stopped events are forwarded with just the activity, while save-instance-state and
 * destroyed events are dropped.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

final class LifecycleCallbackAdapter
        implements Application.ActivityLifecycleCallbacks {
    final LifecycleCallbackRegistry registry;
    final LifecycleCallback callback;

    LifecycleCallbackAdapter(LifecycleCallbackRegistry registry, LifecycleCallback callback) {
        this.registry = registry;
        this.callback = callback;
    }

    @Override
    public final void onActivityCreated(final Activity activity,
                                        final Bundle savedInstance) {
        // The saved-instance Bundle is not passed on, so the callback cannot tell a fresh start
        // from a restore.
        callback.onCreated(activity);
    }

    @Override
    public final void onActivityStarted(final Activity activity) {
        callback.onStarted(activity);
    }

    @Override
    public final void onActivityResumed(final Activity activity) {
        callback.onResumed(activity);
    }

    @Override
    public final void onActivityPaused(final Activity activity) {
        callback.onPaused(activity);
    }

    @Override
    public final void onActivityStopped(final Activity activity) {
        callback.onStopped(activity);
    }

    /**
     * Neither this nor onActivityDestroyed calls the callback, so these two events never reach it.
     */
    @Override
    public final void onActivitySaveInstanceState(final Activity activity,
                                                  final Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(final Activity activity) {
    }
}
