/*
 * Builds a cancelable contact dialog from an inflated layout. Its "Close" button dismisses it
 * through DismissClickListener, which calls dismissDialog, and its email row starts a send-email
 * chooser through SendEmailClickListener.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import id.syvoza.weathercast.R;
import android.support.v7.app.AlertDialog;

public final class ContactDialogFragment extends DialogFragment {
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The view has no parent yet, so it is inflated without a root and handed to the builder.
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_contact, null);
        builder.setView(inflate).setCancelable(true).setPositiveButton("Close", DismissClickListener.instance);
        ((LinearLayout) inflate.findViewById(R.id.dialog_send_email)).setOnClickListener(new SendEmailClickListener(this));
        return builder.create();
    }

    static final void dismissDialog(DialogInterface dialog) {
        dialog.dismiss();
    }
}
