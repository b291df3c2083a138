/*
 * Draws a single line of text from a VersionRowItem, showing its versionName with optional size,
 * colour and typeface overrides. inflateViews only inflates the text layout and finds the text
 * view. Unlike the other row views, it does not call initBase or set default padding. A tap
 * reports the descriptor id and then runs its callback.
 */
package app.ui.rows;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import rowbase.RowDescriptor;
import rowbase.RowView;
import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class TextRowView extends RowView implements View.OnClickListener {

    public TextView textView;

    public TextRowView(Context context) {
        super(context);
    }

    @Override
    public final void inflateViews() {
        LayoutInflater.from(context).inflate(R.layout.widget_text_row, this);
        textView = findViewById(R.id.text);
    }

    @Override
    public final void bind(RowDescriptor data) {
        // Other descriptor types throw ClassCastException here.
        VersionRowItem item = (VersionRowItem) data;
        this.descriptor = item;
        // A null versionName shows as empty text.
        textView.setText(item.versionName);
        if (item.titleSize > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.titleSize);
        }
        // A negative colour resource id skips the change and keeps the layout's colour.
        if (item.titleColor >= 0) {
            textView.setTextColor(getResources().getColor(item.titleColor));
        }
        if (item.titleTypeface != null) {
            textView.setTypeface(item.titleTypeface);
        }
        setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        if (listener != null) {
            listener.onRowClick(descriptor.id);
        }
        if (descriptor.actionCallback != null) {
            descriptor.actionCallback.onAction();
        }
    }
}
