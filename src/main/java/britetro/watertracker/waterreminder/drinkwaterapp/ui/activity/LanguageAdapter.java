/*
 * Binds LanguageItem rows for LanguageSetActivity. Each row shows the item's name and a checkbox.
 * The box is ticked only when the row's layout position equals the index that
 * CommonUtils.loadLanguageIndex reads for the activity, so the stored index counts positions in
 * this list.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.ui.activity;

import android.widget.CheckBox;

import app.helper.AppHelper;
import app.language.LanguageItem;
import app.util.CommonUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class LanguageAdapter extends BaseQuickAdapter {
    public final LanguageSetActivity activity;

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        // Rows arrive untyped from BaseQuickAdapter and are cast here, so an element that is not a
        // LanguageItem throws ClassCastException while binding.
        LanguageItem languageItem = (LanguageItem) obj;
        AppHelper.decodeString("", "");
        Intrinsics.checkNotNullParameter(languageItem, AppHelper.decodeString("", ""));
        baseViewHolder.setText(R.id.tvLanguage, languageItem.name);
        ((CheckBox) baseViewHolder.getView(R.id.checkBox)).setChecked(CommonUtils.loadLanguageIndex(this.activity) == baseViewHolder.getLayoutPosition());
    }

    /**
     * Every row inflates item_language_set. The activity is kept so that each bind can read the
     * saved language index again instead of caching it.
     */
    public LanguageAdapter(LanguageSetActivity languageSetActivity, List<LanguageItem> list) {
        super(R.layout.item_language_set, list);
        this.activity = languageSetActivity;
    }
}
