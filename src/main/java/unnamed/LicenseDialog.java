/*
 * Static UI helpers: one swaps a fragment into the container view, and one builds an alert dialog
 * that shows the bundled open-source license page in a WebView, with an OK button that dismisses
 * it.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.webkit.WebView;

import id.syvoza.weathercast.R;
import android.support.v7.app.AlertDialog;

/**
 * Fragment navigation and the open source license dialog.
 */
public class LicenseDialog {

    public static final String TAG = LicenseDialog.class.getSimpleName();

    public HostService service;


    public LicenseDialog(final HostService service) {
        this.service = service;
    }

    public static void replaceFragment(final FragmentManager fragmentManager,
                                       final Fragment fragment,
                                       final String tag) {
        // commitNow runs the replacement synchronously, so the fragment is attached when this
        // returns; the tag lets it be found later by tag.
        fragmentManager.beginTransaction()
                .replace(R.id.container, fragment, tag)
                .commitNow();
    }

    public static void showOpenSourceLicense(final Context context) {
        // The layout's root view must be a WebView or this cast fails; no parent is given because
        // the dialog hosts the view.
        final WebView webView = (WebView) LayoutInflater.from(context).inflate(R.layout.dialog_opensource, null);
        webView.loadUrl("file:///android_asset/open_source_license.html");

        final AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("Open Source License").setView(webView);
        final DialogInterface.OnClickListener listener = DismissClickListener.instance;
        builder.setPositiveButton(android.R.string.ok, listener);
        builder.show();
    }

    static void dismissDialog(final DialogInterface dialog) {
        dialog.dismiss();
    }

}
