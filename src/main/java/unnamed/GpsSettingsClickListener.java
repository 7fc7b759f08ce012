/*
 * Dialog button handler that opens the system location settings, using the context captured when
 * the dialog was built.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

final class GpsSettingsClickListener implements DialogInterface.OnClickListener {
    private final Context context;

    GpsSettingsClickListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CurrentLocationPresenter.openLocationSettings(this.context);
    }
}
