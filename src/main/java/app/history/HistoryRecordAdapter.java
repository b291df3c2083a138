/*
 * Binds each WaterRecord of the day list to the item_history_content layout. Each row gets an icon
 * found by resource name, a localized name, the amount and water values with unit labels, and the
 * record's time. The adapter keeps the fragment to reach resources and the activity. It gives that
 * fragment and the record to the long-press listener and to the touch listener on the edit icon.
 */
package app.history;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.helper.AppHelper;
import app.dao.UnitFormatter;
import app.util.CommonUtils;

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.data.WaterRecord;

public final class HistoryRecordAdapter extends BaseQuickAdapter {
    public final HistoryDayFragment fragment;

    public HistoryRecordAdapter(HistoryDayFragment fragment) {
        // Built with a null item list; rows appear only once data is set on the adapter.
        super(R.layout.item_history_content, null);
        this.fragment = fragment;
    }

    @Override
    public final void convert(BaseViewHolder holder, Object item) {
        // Each item must be a WaterRecord, or this cast throws.
        WaterRecord record = (WaterRecord) item;
        HistoryDayFragment fragment = this.fragment;

        // --- Icon ---
        holder.setImageResource(R.id.ivIcon,
                fragment.getResources().getIdentifier(record.getIcon(), AppHelper.decodeString("", ""), AppHelper.getAppContext().getPackageName()));

        // --- Name ---
        String name = record.getName();
        // The record stores a string resource name; AppHelper resolves it to the localized text.
        holder.setText(R.id.tvName, AppHelper.getStringResourceByName(fragment.requireActivity(), name));

        // --- Data values ---
        holder.setText(R.id.tvCups, UnitFormatter.formatNumber(record.getAmount()));
        holder.setText(R.id.tvCupsUnit, UnitFormatter.unitName(fragment.requireActivity()));
        // Amount and water values share one number formatter and one unit name.
        holder.setText(R.id.tvAmount, UnitFormatter.formatNumber(record.getWater()));

        // --- Amount water ---
        String format = fragment.requireActivity().getResources().getString(
                R.string.parentheses,
                UnitFormatter.unitName(fragment.requireActivity()),
                fragment.getResources().getString(R.string.type_water)
        );
        // The label fills the parentheses format with the unit name and the water type text.
        holder.setText(R.id.tvAmountWater, format);

        // --- Time ---
        holder.setText(R.id.tvTimes, CommonUtils.formatDateWithZone(record.getTime()));

        // --- Long click on item view ---
        holder.itemView.setOnLongClickListener(new RecordLongClickListener(fragment, record));

        // --- Show edit icon ---
        holder.setVisible(R.id.ivEdit, true);

        ((ImageView) holder.getView(R.id.ivEdit)).setOnTouchListener(
                new RecordTouchListener(holder, fragment, record)
        );
    }


}
