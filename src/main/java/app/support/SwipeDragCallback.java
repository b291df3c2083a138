/*
 * Adapts ItemTouchHelper to a SwipeListener by forwarding moves, drag starts and the end of each
 * interaction. Swipes do nothing.
 */
package app.support;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public final class SwipeDragCallback extends ItemTouchHelper.Callback {

    // Movement flags: drag in all four directions, no swipe.
    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The same flags are returned for every holder and list.
        return 983055;
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        callback.onItemMoved(source, target);
        // Returning true reports every move as accepted, whatever the listener does with it.
        return true;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Any action state other than 0, which is idle, is reported as a drag start, including a
        // swipe state.
        if (actionState != 0) {
            callback.onDragStarted();
        }

    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // onItemSwiped runs after the base cleanup. It is skipped while the RecyclerView is
        // computing layout, when adapter data must not change.
        if (!recyclerView.isComputingLayout()) {
            callback.onItemSwiped(viewHolder);
        }

    }

    public final SwipeListener callback;

    public SwipeDragCallback(SwipeListener callback) {
        this.callback = callback;
    }

    public interface SwipeListener {
        void onItemMoved(RecyclerView.ViewHolder from, RecyclerView.ViewHolder to);

        void onDragStarted();

        void onItemSwiped(RecyclerView.ViewHolder viewHolder);
    }
}
