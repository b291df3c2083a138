package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.dao.UnitFormatter;
import app.helper.AppHelper;
import app.util.CommonUtils;

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.data.WaterRecord;

/**
 * All water records (HistoryDetailActivity): one row a record with its drink, time, amount and the water in it, as the
 * day page's rows show them; the edit icon hands the record to {@link #editListener}.
 */
public final class WaterRecordAdapter extends RecyclerView.Adapter<WaterRecordAdapter.Holder> {
    public final List<WaterRecord> items = new ArrayList<>();
    public EditListener editListener;

    /** Adds the records read at the list's start (RootCheckRunnable). */
    public void addAll(Collection<WaterRecord> records) {
        int start = items.size();
        items.addAll(records);
        notifyItemRangeInserted(start, records.size());
    }

    /** Shows the records read again after an edit (ActionRunnable kind 9, app.task.TaskRunnable kind 10). */
    public void update(List<WaterRecord> records) {
        items.clear();
        if (records != null) {
            items.addAll(records);
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_content, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        WaterRecord record = items.get(position);
        Context context = holder.itemView.getContext();
        // the resource type is the app's hidden string, as in the day page's HistoryRecordAdapter
        holder.icon.setImageResource(context.getResources().getIdentifier(record.getIcon(), AppHelper.decodeString("", ""), context.getPackageName()));
        holder.name.setText(AppHelper.getStringResourceByName(context, record.getName()));
        holder.time.setText(CommonUtils.formatDateTimeLong(record.getTime()));
        holder.cups.setText(UnitFormatter.formatNumber(record.getAmount()));
        holder.cupsUnit.setText(UnitFormatter.unitName(context));
        holder.amount.setText(UnitFormatter.formatNumber(record.getWater()));
        holder.amountWater.setText(context.getString(R.string.parentheses, UnitFormatter.unitName(context), context.getString(R.string.type_water)));
        holder.edit.setVisibility(View.VISIBLE);
        holder.edit.setOnClickListener(v -> {
            if (editListener != null) {
                editListener.onEdit(record);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Told which record's edit icon was tapped. */
    public interface EditListener {
        void onEdit(WaterRecord record);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;
        public final TextView time;
        public final TextView cups;
        public final TextView cupsUnit;
        public final TextView amount;
        public final TextView amountWater;
        public final ImageView edit;

        public Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.ivIcon);
            name = view.findViewById(R.id.tvName);
            time = view.findViewById(R.id.tvTimes);
            cups = view.findViewById(R.id.tvCups);
            cupsUnit = view.findViewById(R.id.tvCupsUnit);
            amount = view.findViewById(R.id.tvAmount);
            amountWater = view.findViewById(R.id.tvAmountWater);
            edit = view.findViewById(R.id.ivEdit);
        }
    }
}
