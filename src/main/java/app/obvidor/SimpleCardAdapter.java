/*
 * Backs a drag-sortable RecyclerView list with no header: position p shows cardIds[p] with the
 * card's icon and title, and drags reorder cardIds in place. Stable ids are the card ids, so the
 * RecyclerView can track rows across moves. Every row may be dragged and dropped anywhere.
 */
package app.obvidor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldadex.daily.ObviDorActivity;
import com.zaldadex.daily.model.DailyCardConfig;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;

import java.util.List;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class SimpleCardAdapter extends RecyclerView.Adapter<SimpleCardAdapter.SimpleCardViewHolder> implements DraggableItemAdapter<SimpleCardAdapter.SimpleCardViewHolder> {
	
	/**
	 * Stored as passed, so moves change the caller's list.
	 */
	public final List<Integer> cardIds;

	
    @Override
    public int getItemCount() {
        return this.cardIds.size();
    }

    @Override
    public long getItemId(int i) {
        List<Integer> list = this.cardIds;
        // The card id itself is the stable id, so ids must be unique in the list.
        return (long) (Integer)list.get(i);
    }

    @Override
    public SimpleCardViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
    	LayoutInflater inflater = LayoutInflater.from(recyclerView.getContext());
    	View view = inflater.inflate(R.layout.item_daily_card_setting, recyclerView, false);
    	return new SimpleCardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SimpleCardViewHolder simpleCardViewHolder, int i) {
        List<Integer> list = this.cardIds;
        // Binds only icon and title from DailyCardConfig.CardResources.
        int intValue = (Integer)list.get(i);
        ImageView imageView = simpleCardViewHolder.iconView;
        imageView.setImageResource(DailyCardConfig.CardResources.iconResOf(intValue));
        simpleCardViewHolder.nameView.setText(DailyCardConfig.CardResources.titleResOf(intValue));
    }

    public SimpleCardAdapter(List<Integer> list, ObviDorActivity obviDorActivity) {
        super();
        this.cardIds = list;
        // Needed for getItemId's card ids to be used as stable ids.
        setHasStableIds(true);
    }


    @Override
    public boolean onCheckCanStartDrag(SimpleCardViewHolder holder, int position, int x, int y) {
        // Any row can start a drag from any touch point.
        return true;
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(SimpleCardViewHolder holder, int position) {
        // No range is given, since there is no header row to keep out of drags.
        return null;
    }

    /** Moves the card in the list the screen saves. */
    @Override
    public void onMoveItem(int fromPosition, int toPosition) {
        // No position offset here; moving from 0 to 2 takes cardIds[0] and inserts it at index 2,
        // and no listener is told.
        cardIds.add(toPosition, cardIds.remove(fromPosition));
    }

    @Override
    public boolean onCheckCanDrop(int draggingPosition, int dropPosition) {
        // Any drop position is accepted.
        return true;
    }

    @Override
    public void onItemDragStarted(int position) {
    }

    @Override
    public void onItemDragFinished(int fromPosition, int toPosition, boolean result) {
    }

    /**
     * Keeps the icon and title views that onBindViewHolder fills.
     */
    public static final class SimpleCardViewHolder extends AbstractDraggableItemViewHolder {
    	public final ImageView iconView;
    	public final TextView nameView;

    	public SimpleCardViewHolder(View view) {
    		super(view);
    		View icon = view.findViewById(R.id.ivCardIcon);
    		this.iconView = (ImageView) icon;
    		View name = view.findViewById(R.id.tvCardName);
    		this.nameView = (TextView) name;
    		View drag = view.findViewById(R.id.ivDrag);
    		ImageView imageView = (ImageView) drag;
    	}
    }
}
