/*
 * Backs a grid with one cell per FixedTime in items and a final "+" cell. Tapping a time cell
 * flips its selected flag on that same FixedTime object, redraws, then calls selectListener. A
 * long press calls editListener, and tapping "+" runs deleteListener. Because views are recycled,
 * each getView call sets every listener for the cell it draws.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.data.FixedTime;

/**
 * The grid of fixed reminder times on the reminder screen: one cell a time (tap to switch it on or off,
 * long press to edit it), then a last cell that adds a time.
 */
public final class FixedTimeAdapter extends BaseAdapter {

    /** Called with the time a cell stands for. */
    public interface TimeListener {
        void onTime(FixedTime time);
    }

    public final Context context;
    /**
     * Swapping in a new list needs notifyDataSetChanged.
     */
    public List<FixedTime> items = new ArrayList<>();
    public TimeListener editListener;
    public Runnable deleteListener;
    public TimeListener selectListener;

    public FixedTimeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // The extra cell is the "+" cell, so an empty list still shows one cell.
        return items.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Null marks the "+" cell, which getView uses to choose the cell kind.
        return position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view may have been either kind of cell, so text, selection and both listeners
        // are set again below.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_fixed_time, parent, false);
        TextView timeText = view.findViewById(R.id.tv_fixed_time);
        FixedTime time = (FixedTime) getItem(position);
        if (time == null) {
            timeText.setText("+");
            timeText.setSelected(false);
            view.setOnClickListener(v -> {
                if (deleteListener != null) {
                    deleteListener.run();
                }
            });
            // Clears a long-press listener left over from a time cell.
            view.setOnLongClickListener(null);
            return view;
        }
        timeText.setText(time.getTime());
        timeText.setSelected(time.getSelected());
        view.setOnClickListener(v -> {
            // Flips the flag on the FixedTime object itself, so items changes before
            // selectListener hears of it.
            time.setSelected(!time.getSelected());
            notifyDataSetChanged();
            if (selectListener != null) {
                selectListener.onTime(time);
            }
        });
        view.setOnLongClickListener(v -> {
            if (editListener != null) {
                editListener.onTime(time);
            }
            // Returning true consumes the long press, so a click does not follow it.
            return true;
        });
        return view;
    }
}
