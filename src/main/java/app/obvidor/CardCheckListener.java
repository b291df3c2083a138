/*
 * Switch listener for one card in DailyCardAdapter: it records the card's new state in the shared
 * statusMap, moves the card within cardIds, recomputes the disable-header position, then redraws
 * the whole list and notifies the order listener if one is set.
 */
package app.obvidor;

import android.widget.CompoundButton;

import java.util.Iterator;

public final class CardCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final DailyCardAdapter adapter;
    public final int cardId;

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.adapter.statusMap.put(cardId, isChecked);
        if (isChecked) {
            // Removes by value, not by index, hence Integer.valueOf; an enabled card goes to the
            // front, a disabled one to the end.
            this.adapter.cardIds.remove(Integer.valueOf(this.cardId));
            this.adapter.cardIds.add(0, this.cardId);
        } else {
            this.adapter.cardIds.remove(Integer.valueOf(this.cardId));
            this.adapter.cardIds.add(this.cardId);
        }
        // Same scan as the adapter constructor. When no card is disabled, the header moves below
        // the last card.
        int index = 0;
        Iterator<Integer> it = adapter.cardIds.iterator();
        do {
            if (!it.hasNext()) {
                index = -1;
                break;
            } else if (Boolean.FALSE.equals(this.adapter.statusMap.get(it.next()))) {
                break;
            } else {
                index++;
            }
        } while (index >= 0);
        // Plus one because adapter position 0 is the enable header; e.g. cards [4,6,5] with only 6
        // disabled give index 1 and headerPosition 2.
        this.adapter.headerPosition = (index >= 0 ? index : adapter.cardIds.size()) + 1;
        this.adapter.notifyDataSetChanged();
        DailyCardAdapter.OnOrderChangedListener onOrderChangedListener = this.adapter.listener;
        if (onOrderChangedListener != null) {
            onOrderChangedListener.onOrderChanged();
        }
    }

    public CardCheckListener(DailyCardAdapter adapter, int cardId) {
        this.adapter = adapter;
        this.cardId = cardId;
    }
}
