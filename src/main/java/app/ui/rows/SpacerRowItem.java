/*
 * A descriptor with id 0 and no fields of its own, which IconTitleRowView binds.
 */
package app.ui.rows;

import rowbase.RowDescriptor;

public final class SpacerRowItem extends RowDescriptor {
    protected SpacerRowItem() {
        super(0);
    }
}
