package tts;

import android.content.Context;
import android.widget.Toast;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

/**
 * "Cancel" in the not-hear dialog: a toast tells that spoken prompts stay off.
 */
public final class ToastUtils implements NotHearDialog.Listener {
    public final TtsManager manager;

    public ToastUtils(TtsManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onClick() {
        Context context = manager.appContext;
        Toast.makeText(context, R.string.ttslib_no_tts_engine, Toast.LENGTH_SHORT).show();
    }
}
