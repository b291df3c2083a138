/*
 * Opens the edit flow for one water record when its row is long-pressed, by calling
 * HistoryDayFragment.startEditRecord.
 */
package app.history;

import android.view.View;

import britetro.watertracker.waterreminder.drinkwaterapp.data.WaterRecord;
import app.helper.AppHelper;
import kotlin.jvm.internal.Intrinsics;

public final class RecordLongClickListener implements View.OnLongClickListener {
    public final HistoryDayFragment fragment;
    public final WaterRecord record;

    @Override
    public final boolean onLongClick(View view) {
        HistoryDayFragment fragment = this.fragment;
        WaterRecord record = this.record;
        String argName = AppHelper.decodeString("", "");
        Intrinsics.checkNotNullParameter(fragment, argName);
        String argName2 = AppHelper.decodeString("", "");
        Intrinsics.checkNotNullParameter(record, argName2);
        HistoryDayFragment.startEditRecord(fragment, record);
        // Returning false reports to the Android view system that the long press was not consumed.
        return false;
    }

    public RecordLongClickListener(HistoryDayFragment fragment, WaterRecord record) {
        this.fragment = fragment;
        this.record = record;
    }


}
