/*
 * Opens a chooser for sending an email to a fixed recipient, so the user picks the mail app each
 * time.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

final class SendEmailClickListener implements View.OnClickListener {
    private final ContactDialogFragment fragment;

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"developer@mail.example"});
        // The text/html type limits the chooser to apps that accept HTML content.
        intent.setType("text/html");
        fragment.startActivity(Intent.createChooser(intent, "Send Email"));
    }

    SendEmailClickListener(ContactDialogFragment fragment) {
        this.fragment = fragment;
    }
}
