package app.history;

import android.view.View;

import britetro.watertracker.waterreminder.drinkwaterapp.data.WaterRecord;
import app.helper.AppHelper;
import kotlin.jvm.internal.Intrinsics;

public final class RecordLongClickListener implements View.OnLongClickListener {
    public final RecordsFragment fragment;
    public final WaterRecord record;

    @Override
    public final boolean onLongClick(View view) {
        RecordsFragment fragment = this.fragment;
        WaterRecord record = this.record;
        String argName = AppHelper.decodeString("", "");
        Intrinsics.checkNotNullParameter(fragment, argName);
        String argName2 = AppHelper.decodeString("", "");
        Intrinsics.checkNotNullParameter(record, argName2);
        RecordsFragment.startEditRecord(fragment, record);
        return false;
    }

    public RecordLongClickListener(RecordsFragment fragment, WaterRecord record) {
        this.fragment = fragment;
        this.record = record;
    }


}
