/*
 * Backs a drag-sortable RecyclerView list in which adapter position 0 is a fixed enable header and
 * each later position p shows cardIds[p-1]. Every row inflates the same layout, and
 * onBindViewHolder shows either the header text, a card row, or a card row that also carries the
 * disable header at headerPosition. The constructor and CardCheckListener both place
 * headerPosition at the first card whose statusMap entry is false. Toggling a switch or dragging a
 * card reorders the shared cardIds list in place and calls the order listener.
 */
package app.obvidor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldadex.daily.DailyNewSettingActivity;
import com.zaldadex.daily.model.DailyCardConfig;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class DailyCardAdapter extends RecyclerView.Adapter<DailyCardAdapter.DailyCardViewHolder> implements DraggableItemAdapter<DailyCardAdapter.DailyCardViewHolder> {
    
    /**
     * Adapter position of the card row that also shows the disable header; the constructor
     * defaults it to 6.
     */
    public int headerPosition;
    /**
     * Card id to enabled flag; a missing entry is not FALSE, so the header scans treat that card
     * as enabled.
     */
    public final HashMap<Integer, Boolean> statusMap;
    /**
     * Stored as passed, not copied, so drags and toggles reorder the caller's list.
     */
    public final List<Integer> cardIds;
    public final boolean sortable;
    public final DailyCardAdapter.OnOrderChangedListener listener;
    
    @Override
    public int getItemCount() {
        // One extra row for the enable header at position 0.
        return 1 + this.cardIds.size();
    }

    @Override
    public long getItemId(int position) {
        if (position != 0) {
            List<Integer> list = this.cardIds;
            return (long) list.get(position - 1).intValue();
        }
        // The header row gets id -1; card rows use their card id.
        return -1;
    }

    @Override
    public DailyCardViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(recyclerView.getContext());
        View view = inflater.inflate(R.layout.item_daily_card_setting, recyclerView, false);
        return new DailyCardAdapter.DailyCardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DailyCardViewHolder dailyCardViewHolder, int position) {
        // Position 0 shows only the enable header text and hides the card layout.
        if (position == 0) {
            dailyCardViewHolder.enableHeader.setVisibility(View.VISIBLE);
            dailyCardViewHolder.disableHeader.setVisibility(View.GONE);
            dailyCardViewHolder.itemLayout.setVisibility(View.GONE);
            return;
        }
        List<Integer> list = this.cardIds;
        // Adapter position p binds cardIds[p-1] because of the header row.
        int intValue = (Integer)list.get(position - 1);
        // The first disabled card's row also shows the disable header.
        if (position == this.headerPosition) {
            dailyCardViewHolder.enableHeader.setVisibility(View.GONE);
            dailyCardViewHolder.disableHeader.setVisibility(View.VISIBLE);
        } else {
            dailyCardViewHolder.enableHeader.setVisibility(View.GONE);
            dailyCardViewHolder.disableHeader.setVisibility(View.GONE);
        }
        dailyCardViewHolder.itemLayout.setVisibility(View.VISIBLE);
        ImageView imageView = dailyCardViewHolder.iconView;
        imageView.setImageResource(DailyCardConfig.CardResources.iconResOf(intValue));
        dailyCardViewHolder.nameView.setText(DailyCardConfig.CardResources.titleResOf(intValue));
        SwitchCompat toggleSwitch = dailyCardViewHolder.toggleSwitch;
        // Only cards with an id above 3 get a switch; lower ids are shown without one.
        if (this.sortable && intValue > 3) {
            toggleSwitch.setVisibility(View.VISIBLE);

            Boolean checked = this.statusMap.get(intValue);
            // Detached first so setting the recycled switch's state does not fire the previous
            // card's CardCheckListener.
            toggleSwitch.setOnCheckedChangeListener(null);
            // Unboxes the map value, so each card with an id above 3 needs a statusMap entry.
            toggleSwitch.setChecked(checked);
            // The drag handle shows only while the card is enabled.
            if (toggleSwitch.isChecked()) {
                dailyCardViewHolder.dragHandle.setVisibility(View.VISIBLE);
            } else {
                dailyCardViewHolder.dragHandle.setVisibility(View.GONE);
            }
            toggleSwitch.setOnCheckedChangeListener(new CardCheckListener(this, intValue));

        } else {
            toggleSwitch.setVisibility(View.GONE);
        }
    }

    public DailyCardAdapter(List<Integer> list, HashMap<Integer, Boolean> map, DailyNewSettingActivity dailyNewSettingActivity) {
        super();
        this.cardIds = list;
        this.statusMap = map;
        this.sortable = true;
        this.listener = dailyNewSettingActivity;
        // Kept only when the scan below finds no disabled card.
        this.headerPosition = 6;
        setHasStableIds(true);
        // Finds the index of the first card whose entry is FALSE; e.g. [4,5,6] with 5 disabled
        // gives index 1, so headerPosition 2.
        int index = 0;
        Iterator<Integer> it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            } else if (Boolean.FALSE.equals(map.get(it.next()))) {
                break;
            } else {
                index++;
            }
        }
        int headerIndex = index + 1;
        // No disabled card makes index -1 and headerIndex 0, leaving the default 6.
        if (headerIndex > 0) {
            this.headerPosition = headerIndex;
        }
    }

    @Override
    public boolean onCheckCanStartDrag(DailyCardViewHolder holder, int position, int x, int y) {
        // The header row cannot be dragged.
        return position != 0;
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(DailyCardViewHolder holder, int position) {
        // Limits drags to card rows, positions 1 through the last.
        return new ItemDraggableRange(1, getItemCount() - 1);
    }

    /** Moves the card in the list the screen saves, then tells the screen the order changed. */
    @Override
    public void onMoveItem(int fromPosition, int toPosition) {
        // Converts adapter positions to list indexes; moving from position 1 to 3 takes cardIds[0]
        // and inserts it at index 2.
        cardIds.add(toPosition - 1, cardIds.remove(fromPosition - 1));
        listener.onOrderChanged();
    }

    @Override
    public boolean onCheckCanDrop(int draggingPosition, int dropPosition) {
        // Nothing may be dropped onto the header row.
        return dropPosition != 0;
    }

    @Override
    public void onItemDragStarted(int position) {
    }

    @Override
    public void onItemDragFinished(int fromPosition, int toPosition, boolean result) {
    }

    /**
     * Holds views from one layout that carries both headers and the card row; onBindViewHolder
     * picks which are visible.
     */
    public static final class DailyCardViewHolder extends AbstractDraggableItemViewHolder {
        public final ImageView iconView;
        public final TextView nameView;
        public final ImageView dragHandle;
        public final SwitchCompat toggleSwitch;
        public final TextView enableHeader;
        public final TextView disableHeader;
        public final LinearLayout itemLayout;

        public DailyCardViewHolder(View view) {
            super(view);
            View icon = view.findViewById(R.id.ivCardIcon);
            this.iconView = (ImageView) icon;
            View name = view.findViewById(R.id.tvCardName);
            this.nameView = (TextView) name;
            View drag = view.findViewById(R.id.ivDrag);
            this.dragHandle = (ImageView) drag;
            View toggle = view.findViewById(R.id.switchCard);
            this.toggleSwitch = (SwitchCompat) toggle;
            View enable = view.findViewById(R.id.tvEnableHeader);
            this.enableHeader = (TextView) enable;
            View disable = view.findViewById(R.id.tvDisableHeader);
            this.disableHeader = (TextView) disable;
            View item = view.findViewById(R.id.llItem);
            this.itemLayout = (LinearLayout) item;
        }
    }

    /**
     * Implemented by the settings screen passed to the constructor; called after each toggle or
     * drag move.
     */
    public interface OnOrderChangedListener {
        void onOrderChanged();
    }
}
