package unnamed;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {

    /**
     * One shared instance; whichever button is clicked, the dialog is only dismissed.
     */
    static final DialogInterface.OnClickListener INSTANCE = new DismissClickListener();

    private DismissClickListener() {
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        LicenseDialog.dismissDialog(dialog);
    }
}
