package adapter;

/** Told which item of a settings list was tapped. */
public interface OnItemClickListener {
    void onItemClick(Object item);
}
