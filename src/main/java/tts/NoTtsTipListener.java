/*
 * Negative button of the no-engine tip: records show_no_tts_tip so showNoEngineTip stops showing
 * it.
 */
package tts;

import android.content.DialogInterface;


public final class NoTtsTipListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TtsPreferences.instance.putBoolean(TtsPreferences.instance.getPreferences(), "show_no_tts_tip", true);
    }
}
