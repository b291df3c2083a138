/*
 * Click handler that moves the not-found activity one step forward. It writes the new value
 * straight into the activity's step field and then calls updateStep to show it, so the switch
 * below sets which values this listener accepts.
 */
package app.tts.notfound;

import android.view.View;

import com.zj.lib.tts.ui.notts.TTSNotFoundActivity;

public final class EngineSwitchClickListener implements View.OnClickListener {
    public final TTSNotFoundActivity activity;

    public EngineSwitchClickListener(TTSNotFoundActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int stateSwitch;
        TTSNotFoundActivity ttsNotFoundActivity = this.activity;
        // Steps 1 to 4 move on to 2 to 5, and 5 and 6 both go to 6. Any other value throws
        // NoWhenBranchMatchedException.
        switch (ttsNotFoundActivity.step - 1) {
            case 0:
                stateSwitch = 2;
                break;
            case 1:
                stateSwitch = 3;
                break;
            case 2:
                stateSwitch = 4;
                break;
            case 3:
                stateSwitch = 5;
                break;
            case 4:
            case 5:
                stateSwitch = 6;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        // step is written before updateStep so the refresh sees the new value; for example step 3
        // hits case 2 and becomes 4.
        ttsNotFoundActivity.step = stateSwitch;
        ttsNotFoundActivity.updateStep();
    }
}
