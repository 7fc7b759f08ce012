/*
 * Receives an Activity at five lifecycle steps from creation to stop; destruction has none.
 */
package unnamed;

import android.app.Activity;

public interface LifecycleCallback {
    void onCreated(Activity activity);

    void onStarted(Activity activity);

    void onResumed(Activity activity);

    void onPaused(Activity activity);

    void onStopped(Activity activity);
}
