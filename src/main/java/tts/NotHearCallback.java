/*
 * Opens the system text-to-speech settings through the activity that TtsManager currently has.
 */
package tts;

import android.app.Activity;
import android.content.Intent;

/**
 * "Settings" in the not-hear dialog: opens the system's text-to-speech settings.
 */
public final class NotHearCallback implements NotHearDialog.Listener {
    public final TtsManager manager;

    public NotHearCallback(TtsManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onClick() {
        Activity activity = manager.getActivity();
        // With no activity there is nothing to start from, so the click is ignored.
        if (activity == null) {
            return;
        }
        try {
            // Not every device has this settings screen; a failed start is only logged.
            Intent intent = new Intent("com.android.settings.TTS_SETTINGS");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
