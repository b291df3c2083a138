/*
 * Click listener that calls BatteryUtils.openBatterySettings with the BatteryGuideActivity it
 * holds, whichever view was clicked.
 */
package permission;

import android.view.View;

import battery.BatteryUtils;
import com.cylalor.permission.guide.BatteryGuideActivity;

public final class BatteryGuideClickListener implements View.OnClickListener {

    public final BatteryGuideActivity activity;

    public BatteryGuideClickListener(BatteryGuideActivity batteryGuideActivity) {
        this.activity = batteryGuideActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BatteryUtils.openBatterySettings(this.activity);
    }
}
