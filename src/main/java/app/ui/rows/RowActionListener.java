/*
 * Callbacks the row views fire on tap: onRowClick with the row's id, and onToggle from the toggle
 * row.
 */
package app.ui.rows;

public interface RowActionListener {
    void onToggle();

    void onRowClick(int rowId);
}
