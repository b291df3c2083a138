/*
 * Shows the cups held in items as rows, each with an icon looked up by name and a formatted
 * capacity. The adapter never fills items itself, so the caller fills it and sets dragListener and
 * itemClickListener. Pressing a row's handle hands that row's holder to dragListener. The drag
 * callback then reports each move through onItemMoved, which swaps the cups so the list keeps the
 * order shown on screen.
 */
package adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.dao.UnitFormatter;
import app.support.SwipeDragCallback;

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.data.Cups;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.MyCupsActivity;

/** My cups: one row a cup (icon and capacity), reordered by dragging its handle; a tap edits the cup. */
public final class CupsAdapter extends RecyclerView.Adapter<CupsAdapter.Holder> implements SwipeDragCallback.SwipeListener {
    public final MyCupsActivity activity;
    /**
     * The rows are drawn from this list in order. Code that changes it directly must also call a
     * notify method, or the RecyclerView will show stale rows.
     */
    public final List<Cups> items = new ArrayList<>();
    public OnStartDragListener dragListener;
    public OnItemClickListener itemClickListener;

    public CupsAdapter(MyCupsActivity activity) {
        this.activity = activity;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_cup, parent, false));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Cups cup = items.get(position);
        // getIdentifier returns 0 when no drawable has the cup's icon name in this package.
        int icon = activity.getResources().getIdentifier(cup.getIcon(), "drawable", activity.getPackageName());
        holder.icon.setImageResource(icon);
        holder.amount.setText(UnitFormatter.formatAmount(activity, cup.getAmount()));
        // The listener is read when the tap happens, not when the row is bound, so setting it
        // later still works; while it is null, taps do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(cup);
            }
        });
        // Only ACTION_DOWN starts a drag, so dragging begins as soon as the handle is pressed,
        // with no long press. Returning false leaves the touch unconsumed.
        holder.drag.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN && dragListener != null) {
                dragListener.onStartDrag(holder);
            }
            return false;
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onItemMoved(RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        // getAdapterPosition gives -1 (NO_POSITION) for a holder whose position is not yet known,
        // and such a move is ignored.
        int a = from.getAdapterPosition();
        int b = to.getAdapterPosition();
        if (a < 0 || b < 0) {
            return;
        }
        // Swaps the data before telling the RecyclerView, so the data matches the rows. For
        // example, from 2 to 3 swaps cups 2 and 3 and animates that row.
        Collections.swap(items, a, b);
        notifyItemMoved(a, b);
    }

    @Override
    public void onDragStarted() {
    }

    @Override
    public void onItemSwiped(RecyclerView.ViewHolder viewHolder) {
        // Nothing is removed on a swipe; rebinding every row brings the swiped row back into view.
        notifyDataSetChanged();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView amount;
        public final View drag;

        public Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_icon);
            amount = view.findViewById(R.id.tv_amount);
            drag = view.findViewById(R.id.iv_drag);
        }
    }
}
