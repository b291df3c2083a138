package adapters;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.dao.UnitFormatter;
import app.helper.AppHelper;
import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.data.WaterRecord;

/**
 * The drinks of a week, month or year page: one row per drink with its icon, name, how many times it
 * was drunk, its amount and its share of the period's water.
 */
public final class HistoryAdapter extends BaseQuickAdapter<WaterRecord, BaseViewHolder> {
    public long totalWater;

    public HistoryAdapter() {
        super(R.layout.item_history_summary, null);
    }

    /** Shows the drinks summed over the period and the period's total water. */
    public final void setRecords(long totalWater, List<WaterRecord> records) {
        this.totalWater = totalWater;
        setNewData(records == null ? new ArrayList<>() : records);
    }

    @Override
    protected void convert(BaseViewHolder holder, WaterRecord record) {
        Context context = holder.itemView.getContext();
        holder.setImageResource(R.id.ivIcon, context.getResources().getIdentifier(record.getIcon(), "drawable", context.getPackageName()));
        holder.setText(R.id.tvName, AppHelper.getStringResourceByName(context, record.getName()));
        holder.setText(R.id.tvCount, "x" + record.getCount());
        holder.setText(R.id.tvAmount, UnitFormatter.formatAmount(context, record.getAmount()));
        int percent = totalWater > 0 ? Math.round(record.getAmount() * 100f / totalWater) : 0;
        holder.setText(R.id.tvPercent, percent + "%");
    }
}
