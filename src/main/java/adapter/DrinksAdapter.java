/*
 * Lists MyDrinksActivity's drinks, which refresh puts in order with the active ones first. Each
 * row shows the drink's icon and name, looked up by name, and its water share as a percentage;
 * inactive drinks are drawn faded. The drag handle and tap work through dragListener and
 * itemClickListener. Moves reported by the drag callback swap entries in items, so the list
 * follows the on-screen order.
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

import app.helper.AppHelper;
import app.support.SwipeDragCallback;

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.data.Drinks;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.MyDrinksActivity;

/**
 * My drinks: the active drinks, then the inactive ones (dimmed); each row shows the icon, name and water share,
 * is reordered by dragging its handle, and a tap edits the drink.
 */
public final class DrinksAdapter extends RecyclerView.Adapter<DrinksAdapter.Holder> implements SwipeDragCallback.SwipeListener {
    public final MyDrinksActivity activity;
    /**
     * refresh sets the order as active then inactive. Drag swaps do not check getActive, so
     * dragging can mix the two groups.
     */
    public final List<Drinks> items = new ArrayList<>();
    public OnStartDragListener dragListener;
    public OnItemClickListener itemClickListener;

    public DrinksAdapter(MyDrinksActivity activity) {
        this.activity = activity;
    }

    /** Shows the active drinks first, then the inactive ones. */
    public void refresh(List<Drinks> active, List<Drinks> inactive) {
        // Clearing first makes refresh a full replacement rather than an append. A null list adds
        // nothing, so passing two nulls shows an empty list.
        items.clear();
        if (active != null) {
            items.addAll(active);
        }
        if (inactive != null) {
            items.addAll(inactive);
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_drink, parent, false));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Drinks drink = items.get(position);
        // getIdentifier returns 0 when no drawable in this package has the drink's icon name.
        int icon = activity.getResources().getIdentifier(drink.getIcon(), "drawable", activity.getPackageName());
        holder.icon.setImageResource(icon);
        holder.name.setText(AppHelper.getStringResourceByName(activity, drink.getName()));
        // The fraction is scaled and then truncated by the int cast. For example, 0.85 becomes
        // "85%" and 0.999 becomes "99%".
        holder.percent.setText((int) (drink.getWaterPercent() * 100.0f) + "%");
        // Inactive drinks stay in the list but are drawn at 40% opacity.
        holder.itemView.setAlpha(drink.getActive() ? 1.0f : 0.4f);
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(drink);
            }
        });
        // Pressing the handle (ACTION_DOWN) starts the drag at once. Returning false leaves the
        // touch unconsumed.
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
        // A holder without a known position gives -1, and that move is skipped.
        int a = from.getAdapterPosition();
        int b = to.getAdapterPosition();
        if (a < 0 || b < 0) {
            return;
        }
        // Swapping the data before notifyItemMoved keeps each row bound to the drink it shows.
        Collections.swap(items, a, b);
        notifyItemMoved(a, b);
    }

    @Override
    public void onDragStarted() {
    }

    @Override
    public void onItemSwiped(RecyclerView.ViewHolder viewHolder) {
        // A swipe removes nothing; rebinding all rows restores the swiped one.
        notifyDataSetChanged();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;
        public final TextView percent;
        public final View drag;

        public Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_icon);
            name = view.findViewById(R.id.tv_name);
            percent = view.findViewById(R.id.tvPercent);
            drag = view.findViewById(R.id.iv_drag);
        }
    }
}
