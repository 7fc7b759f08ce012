package unnamed;

import android.content.DialogInterface;

/**
 * Dialog button handler that cancels the dialog it belongs to; it keeps no state, so one shared
 * instance serves every dialog.
 */
final class CancelClickListener implements DialogInterface.OnClickListener {
    static final DialogInterface.OnClickListener instance = new CancelClickListener();

    private CancelClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CurrentLocationPresenter.cancelDialog(dialog);
    }
}
