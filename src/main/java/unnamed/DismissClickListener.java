/*
 * Dialog button handler that dismisses its dialog via ContactDialogFragment.dismissDialog; it
 * keeps no state, so the single instance is shared.
 */
package unnamed;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    static final DialogInterface.OnClickListener instance = new DismissClickListener();

    private DismissClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ContactDialogFragment.dismissDialog(dialog);
    }
}
