/*
 * Gives a record row a pressed look while it is touched and opens the record editor when the touch
 * is released. The holder supplies the row's background view, and
 * HistoryDayFragment.startEditRecord does the editing.
 */
package app.history;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.helper.AppHelper;
import kotlin.jvm.internal.Intrinsics;
import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.data.WaterRecord;

public final class RecordTouchListener implements View.OnTouchListener {
    public final BaseViewHolder holder;
    public final HistoryDayFragment fragment;
    public final WaterRecord record;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        BaseViewHolder holder = this.holder;
        String argName = AppHelper.decodeString("", "");
        Intrinsics.checkNotNullParameter(holder, argName);
        HistoryDayFragment fragment = this.fragment;
        String argName2 = AppHelper.decodeString("", "");
        Intrinsics.checkNotNullParameter(fragment, argName2);
        WaterRecord record = this.record;
        String argName3 = AppHelper.decodeString("", "");
        Intrinsics.checkNotNullParameter(record, argName3);

        // Action 0 is ACTION_DOWN and action 1 is ACTION_UP; moves and all other actions go
        // straight to the return.
        if (event.getAction() == 0) {
            TextView bgView = holder.getView(R.id.tvBg);
            bgView.setPressed(true);
        } else if (event.getAction() == 1) {
            TextView bgView2 = holder.getView(R.id.tvBg);
            bgView2.setPressed(false);
            HistoryDayFragment.startEditRecord(fragment, record);
        }
        // Returning true consumes every event, so the view's own onTouchEvent, including its click
        // and long-click detection, does not run for this row.
        return true;
    }

    public RecordTouchListener(BaseViewHolder baseViewHolder, HistoryDayFragment recordsFragment, WaterRecord waterRecord) {
        this.holder = baseViewHolder;
        this.fragment = recordsFragment;
        this.record = waterRecord;
    }


}
