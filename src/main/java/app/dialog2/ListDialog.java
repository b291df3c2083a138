package app.dialog2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.b_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import renbezo.view.ClickDispatcher;
import renbezo.view.DispatchClickListener;

import app.helper.AppHelper;

import bj.l_2;

import mj.i_2;

import sj.k_2;

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.ReminderActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.dialog.ListDialog$initView$layoutManager$1;

public final class ListDialog extends b_2 {
    public final List<String> items;
    public final ArrayList<String> selected;
    public ItemListener listener;

    @Override
    public final void setContentView(@NonNull View contentView) {
        i_2.f(contentView, AppHelper.decodeString("", ""));
        super.setContentView(contentView);
        Object rxFinalizable = contentView.getParent();
        i_2.d(rxFinalizable, AppHelper.decodeString("", ""));
        BottomSheetBehavior behavior = BottomSheetBehavior.w((View) rxFinalizable);
        i_2.e(behavior, AppHelper.decodeString("", ""));
        behavior.E(n5.a_2.v(this.getContext(), 10000.0F));
        behavior.B(new ListSheetCallback(behavior));
        ListDialog$initView$layoutManager$1 layoutManager = new ListDialog$initView$layoutManager$1();
        ((RecyclerView) this.findViewById(R.id.recyclerView)).setLayoutManager(layoutManager);
        ((RecyclerView) this.findViewById(R.id.recyclerView)).setAdapter(new ListAdapter(this, l_2.B0((Collection) this.items)));
        ((TextView) this.findViewById(R.id.btnPositive)).setOnClickListener(new ClickDispatcher(this, 7));
        ((TextView) this.findViewById(R.id.btnNegative)).setOnClickListener(new DispatchClickListener(this, 8));
    }

    public ListDialog(@NonNull ReminderActivity activity, @NonNull List<String> items, @NonNull String selectedText) {
        super(activity);
        i_2.f(items, AppHelper.decodeString("", ""));
        i_2.f(selectedText, AppHelper.decodeString("", ""));
        this.items = items;
        this.selected = new ArrayList();
        View view = this.getLayoutInflater().inflate(R.layout.dialog_list, (ViewGroup) null);
        if (selectedText.length() > 0) {
            Collection stringList = (Collection) k_2.c1(selectedText, new String[]{AppHelper.decodeString("", "")});
            if (AppHelper.isNotNullOrEmpty(stringList)) {
                this.selected.addAll(stringList);
            }
        }

        i_2.e(view, AppHelper.decodeString("", ""));
        this.setContentView(view);
    }

    public interface ItemListener {
        void onSelected(@NonNull String data);
    }
}
