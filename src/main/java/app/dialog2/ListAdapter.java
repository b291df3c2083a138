/*
 * Binds each string of a ListDialog's list to one row and shows the row's check mark only when the
 * dialog's selected list holds that string. Each row also gets a click listener tied to the
 * dialog, the item and its holder.
 */
package app.dialog2;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.helper.AppHelper;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class ListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public final ListDialog dialog;

    @Override
    public final void convert(@NonNull BaseViewHolder holder, String item) {
        AppHelper.decodeString("", "");
        Intrinsics.checkNotNullParameter(item, AppHelper.decodeString("", ""));
        holder.setText(R.id.name, item);
        // setGone(true) hides the mark; matching is by string equality, so duplicate entries
        // always show the same state.
        holder.setGone(R.id.iv_check, !this.dialog.selected.contains(item));
        holder.itemView.setOnClickListener(new TaggedClickListener(this.dialog, item, holder, 1));
    }

    public ListAdapter(ListDialog dialog, ArrayList<String> list) {
        super(R.layout.item_sound_effect, (List)list);
        this.dialog = dialog;
    }
}
