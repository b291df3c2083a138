/*
 * Dialog button handler that opens its URL through an ACTION_VIEW intent, then finishes the
 * activity.
 */
package app.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** Opens the page where the app can be installed again, then closes the screen. */
public final class ReinstallClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final String url;

    public ReinstallClickListener(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs even when the link cannot be opened, because the exception is caught and
        // printed, so the screen always closes.
        activity.finish();
    }
}
