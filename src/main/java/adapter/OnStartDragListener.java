package adapter;

import androidx.recyclerview.widget.RecyclerView;

/** Told when a row's drag handle is pressed, so the list's ItemTouchHelper starts dragging that row. */
public interface OnStartDragListener {
    void onStartDrag(RecyclerView.ViewHolder holder);
}
