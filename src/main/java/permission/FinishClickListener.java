/*
 * Click listener that finishes the BatteryGuideActivity it was built with, whichever view was
 * clicked.
 */
package permission;

import android.view.View;

import com.cylalor.permission.guide.BatteryGuideActivity;

public final class FinishClickListener implements View.OnClickListener {

    public final BatteryGuideActivity activity;

    public FinishClickListener(BatteryGuideActivity batteryGuideActivity) {
        this.activity = batteryGuideActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.finish();
    }
}
