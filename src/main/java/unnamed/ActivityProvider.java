/*
 * Declares one method returning an ActivityHolder typed to Activity.
 */
package unnamed;

import android.app.Activity;

public interface ActivityProvider {
    ActivityHolder<Activity> activityProvider();
}
