/*
 * Presents a list of strings in a bottom sheet and tracks which of them are chosen. The
 * constructor splits the given text into the initial selection. setContentView then opens the
 * sheet tall, snaps it back whenever it is dragged, and hands a copy of the list to a ListAdapter,
 * which reads selected while binding rows.
 */
package app.dialog2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import renbezo.view.ClickDispatcher;
import renbezo.view.DispatchClickListener;

import app.helper.AppHelper;

import analytics.Analytics;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.ReminderActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

public final class ListDialog extends BottomSheetDialog {
    public static final int defaultValue = 0; // read by the shared dispatchers (renbezo/view, app/background) as they stand
    public final List<String> items;
    /**
     * Read by the adapter through this dialog, so changes made here show up on the next row bind.
     */
    public final ArrayList<String> selected;
    public ItemListener listener;

    @Override
    public final void setContentView(@NonNull View contentView) {
        Intrinsics.checkNotNullParameter(contentView, AppHelper.decodeString("", ""));
        super.setContentView(contentView);
        Object rxFinalizable = contentView.getParent();
        Intrinsics.checkNotNull(rxFinalizable, AppHelper.decodeString("", ""));
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) rxFinalizable);
        Intrinsics.checkNotNullExpressionValue(behavior, AppHelper.decodeString("", ""));
        // The peek height is 10000 passed through Analytics.dpToPx; a peek height taller than the
        // sheet lets the collapsed state show the whole list.
        behavior.setPeekHeight(Analytics.dpToPx(this.getContext(), 10000.0F));
        behavior.addBottomSheetCallback(new ListSheetCallback(behavior));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        ((RecyclerView) this.findViewById(R.id.recyclerView)).setLayoutManager(layoutManager);
        ((RecyclerView) this.findViewById(R.id.recyclerView)).setAdapter(new ListAdapter(this, new ArrayList<>(this.items)));
        ((TextView) this.findViewById(R.id.btnPositive)).setOnClickListener(new ClickDispatcher(this, 7));
        ((TextView) this.findViewById(R.id.btnNegative)).setOnClickListener(new DispatchClickListener(this, 8));
    }

    public ListDialog(@NonNull ReminderActivity activity, @NonNull List<String> items, @NonNull String selectedText) {
        super(activity);
        Intrinsics.checkNotNullParameter(items, AppHelper.decodeString("", ""));
        Intrinsics.checkNotNullParameter(selectedText, AppHelper.decodeString("", ""));
        this.items = items;
        this.selected = new ArrayList();
        View view = this.getLayoutInflater().inflate(R.layout.dialog_list, (ViewGroup) null);
        // Empty text means no selection. Otherwise the text is split on a delimiter with limit 0,
        // meaning no limit, so text containing two delimiters yields three entries, empty ones
        // included.
        if (selectedText.length() > 0) {
            Collection stringList = (Collection) StringsKt.split(selectedText, new String[]{AppHelper.decodeString("", "")}, false, 0);
            if (AppHelper.isNotNullOrEmpty(stringList)) {
                this.selected.addAll(stringList);
            }
        }

        Intrinsics.checkNotNullExpressionValue(view, AppHelper.decodeString("", ""));
        // Runs after selected is filled, because the adapter built in setContentView reads it when
        // rows bind.
        this.setContentView(view);
    }

    /**
     * Receives one chosen string.
     */
    public interface ItemListener {
        void onSelected(@NonNull String data);
    }
}
