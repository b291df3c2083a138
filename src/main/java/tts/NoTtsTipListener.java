package tts;

import android.content.DialogInterface;

import data.PickerValues;

public final class NoTtsTipListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PickerValues.instance.putBoolean(PickerValues.instance.getPreferences(), "show_no_tts_tip", true);
    }
}
