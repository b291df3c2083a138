/*
 * A settings row: the constructor calls the subclass's inflateViews, bind shows a RowDescriptor,
 * and the row holds its descriptor and a change listener.
 */
package rowbase;

import android.content.Context;
import android.widget.LinearLayout;

import app.ui.rows.RowActionListener;

/**
 * View of one settings row: inflates its views on creation and shows a RowDescriptor on bind.
 */
public abstract class RowView extends LinearLayout {
    public Context context;
    public RowDescriptor descriptor;
    public RowActionListener listener;

    public RowView(Context context) {
        super(context);
        this.context = context;
        // Runs inside the constructor, before subclass field initializers, so inflateViews cannot
        // rely on subclass fields.
        inflateViews();
    }

    public abstract void inflateViews();

    public abstract void bind(RowDescriptor data);

    public void initBase() {
        setOrientation(HORIZONTAL);
    }

    public String getContent() {
        return null;
    }

    public RowDescriptor getDescriptor() {
        return descriptor;
    }

    public void setOnRowChangedListener(RowActionListener listener) {
        this.listener = listener;
    }
}
