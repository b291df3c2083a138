package app.support;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public final class SwipeDragCallback extends ItemTouchHelper.Callback {

    // Movement flags: drag in all four directions, no swipe.
    @Override
    public final int c(RecyclerView.ViewHolder viewHolder) {
        return 983055;
    }

    @Override
    public final boolean j(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        callback.onItemMoved(source, target);
        return true;
    }

    @Override
    public final void m(RecyclerView.ViewHolder viewHolder) {
    }

    @Override
    public final void l(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState != 0) {
            callback.onDragStarted();
        }

    }

    @Override
    public final void a(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.a(recyclerView, viewHolder);
        if (!recyclerView.M()) {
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
