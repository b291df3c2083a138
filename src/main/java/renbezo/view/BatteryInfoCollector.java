/*
 * Reads the last sticky battery broadcast and returns the charge percentage and the status as
 * strings in a map. When no broadcast is available, the map comes back empty.
 */
package renbezo.view;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import collector.BaseInfoCollector;

import java.util.HashMap;
import java.util.Map;

public final class BatteryInfoCollector extends BaseInfoCollector {
	public final synchronized Map collectBatteryInfo(Context context) {
		Map infoList = new HashMap() ;
		// Registering a null receiver only returns the current sticky battery intent and does not
		// subscribe to later broadcasts.
		Intent batteryStatus = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
		if (batteryStatus == null) {
			return infoList;
		}
		
			
				int level = batteryStatus.getIntExtra("level", -1);
				int scale = batteryStatus.getIntExtra("scale", -1);
				int status = batteryStatus.getIntExtra("status", BatteryManager.BATTERY_STATUS_UNKNOWN);

				// The percentage is left out when level or scale is missing. For example, level 45
				// with scale 50 stores "90" under bl, while the status is always stored.
				if ((level >= 0) && (scale > 0)) {
					infoList.put("bl", String.valueOf(level * 100 / scale));
				}
				infoList.put("bs", String.valueOf(status));
			

		
		return infoList;
	}
}
