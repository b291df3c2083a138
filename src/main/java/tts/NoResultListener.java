package tts;

import android.content.DialogInterface;

/**
 * "No" in the did-you-hear dialog: closes it and shows the not-hear dialog.
 */
public final class NoResultListener implements DialogInterface.OnClickListener {
    public final TtsManager manager;

    public NoResultListener(TtsManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        manager.showNotHearDialog();
    }
}
