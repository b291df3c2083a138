/*
 * Lets the user drag daily cards into a new order and save it. Card order and card status are
 * loaded lazily from DailySp, or from defaultConfig when nothing is stored, and handed to a
 * DailyCardAdapter whose drag-enabled wrapper fills the RecyclerView. A second pair of lazily
 * loaded values holds the stored state. Each onOrderChanged callback compares the working state
 * with that stored state to show or hide the save bar. Saving, from the save button or the
 * back-press dialog, writes the config and a token string, then finishes with RESULT_OK.
 */
package com.zaldadex.daily;

import kotlin.Lazy;

import android.content.DialogInterface;
import android.graphics.drawable.NinePatchDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.context.AppContextHolder;
import app.obvidor.DailyCardAdapter;
import app.util.CommonUtils;
import app.values.PickerValues;
import com.zaldadex.daily.data.DailySp;
import com.zaldadex.daily.model.DailyCardConfig;
import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;

import java.util.HashMap;
import java.util.List;

import androidx.core.content.ContextCompat;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ui.base.BaseToolbarActivity;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

public class DailyNewSettingActivity extends BaseToolbarActivity implements DailyCardAdapter.OnOrderChangedListener {
    /**
     * Created in initData and released in onDestroy, together with the wrapped adapter it
     * produces.
     */
    public RecyclerViewDragDropManager dragDropManager;
    /**
     * DailyCardAdapter, built on first access from the working order and the working status map.
     */
    public final Lazy adapterLazy;
    /**
     * Working card-status map keyed by card id; it is shared with the adapter and copied out by
     * saveSettings.
     */
    public final Lazy cardStatusLazy;
    /**
     * Working card order; it is shared with the adapter and read by saveSettings and
     * onOrderChanged.
     */
    public final Lazy configListLazy;
    /**
     * Order loaded by a separate loader; onOrderChanged uses it as the saved baseline.
     */
    public final Lazy existConfigLazy;
    /**
     * Status map loaded by a separate loader; onOrderChanged uses it as the saved baseline.
     */
    public final Lazy existStatusLazy;
    /**
     * Drag-enabled wrapper around the DailyCardAdapter; this wrapper, not the raw adapter, is set
     * on the RecyclerView.
     */
    public RecyclerView.Adapter<RecyclerView.ViewHolder> wrappedAdapter;
    /**
     * Views already looked up by id, filled on demand by findCachedViewById.
     */
    public HashMap viewCache;

    /**
     * Only registers the loaders; nothing is read from DailySp until a value is first requested,
     * which happens in initData through adapterLazy.
     */
    public DailyNewSettingActivity() {
        configListLazy = CommonUtils.lazyInit(new ConfigListLoader());
        cardStatusLazy = CommonUtils.lazyInit(new CardStatusLoader());
        adapterLazy = CommonUtils.lazyInit(new AdapterLoader());
        existConfigLazy = CommonUtils.lazyInit(new ExistConfigLoader());
        existStatusLazy = CommonUtils.lazyInit(new ExistStatusLoader());
    }

    /**
     * Copies the working order and status map into a new DailyCardConfig and stores it through
     * DailySp's first delegated preference. It then records the order as a token string under
     * count_sequence_save.
     */
    public static final void saveSettings(DailyNewSettingActivity activity) {
        DailyCardConfig dailyCardConfig = new DailyCardConfig();
        // Clearing first makes the stored list hold exactly the working order, whatever a new
        // DailyCardConfig starts with.
        dailyCardConfig.getConfigList().clear();
        dailyCardConfig.getConfigList().addAll(activity.getConfigList());
        dailyCardConfig.getCardStatusMap().clear();
        dailyCardConfig.getCardStatusMap().putAll((HashMap) activity.cardStatusLazy.getValue());
        DailySp.dailyCardConfigPref.setValue(DailySp.instance, DailySp.delegatedProperties[0], dailyCardConfig);
        // Each id from 1 to 5 adds its own three-character token and any other id adds nothing;
        // for example, order 4,5,1,2,3 gives st.wa.we.wo.cl.
        String str = "";
        for (Number intValue : activity.getConfigList()) {
            switch (intValue.intValue()) {
                case 1:
                    str = str + "we.";
                    break;
                case 2:
                    str = str + "wo.";
                    break;
                case 3:
                    str = str + "cl.";
                    break;
                case 4:
                    str = str + "st.";
                    break;
                case 5:
                    str = str + "wa.";
                    break;
            }
        }
        PickerValues.saveString(activity, "count_sequence_save", str);
        // -1 is RESULT_OK, so the caller learns that the order was saved before this screen
        // closes.
        activity.setResult(-1);
        activity.finish();
    }

    /**
     * Fallback order 4,5,1,2,3 for when nothing is stored. Only the order is filled; the status
     * map stays as a new DailyCardConfig has it.
     */
    public final DailyCardConfig defaultConfig() {
        DailyCardConfig instance = new DailyCardConfig();
        instance.getConfigList().add(4);
        instance.getConfigList().add(5);
        instance.getConfigList().add(1);
        instance.getConfigList().add(2);
        instance.getConfigList().add(3);
        return instance;
    }

    /**
     * Leaves without saving by going past this class's onBackPressed, which would otherwise show
     * the dialog again.
     */
    public static final void exitWithoutSaving(DailyNewSettingActivity activity) {
        activity.superOnBackPressed();
    }

    /**
     * A static method cannot use super, so this instance helper reaches the base class's back
     * handling directly.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }

    @Override 
    public final int getLayoutId() {
        return R.layout.activity_daily_setting;
    }

    /**
     * Returns the lazily loaded working list itself, so changes made to it are what saveSettings
     * stores.
     */
    public final List<Integer> getConfigList() {
        return (List) configListLazy.getValue();
    }

    /**
     * Releases the drag manager and the wrapper adapters made in initData; both fields are
     * assigned only there.
     */
    @Override 
    public final void onDestroy() {
        super.onDestroy();
        dragDropManager.release();
        WrapperAdapterUtils.releaseAll(wrappedAdapter);
    }

    /**
     * Builds the adapter from the working list and working status map, with this activity as its
     * OnOrderChangedListener.
     */
    private final class AdapterLoader extends Lambda implements Function0 {
        AdapterLoader() {
            super(0);
        }

        @Override
        public final Object invoke() {
            DailyNewSettingActivity activity = DailyNewSettingActivity.this;
            return new DailyCardAdapter(activity.getConfigList(), (HashMap) activity.cardStatusLazy.getValue(), activity);
        }
    }

    private final class CardStatusLoader extends Lambda implements Function0 {
        CardStatusLoader() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // Uses the stored status map when both the config and its map are non-null, otherwise
            // the default config's map.
            HashMap<Integer, Boolean> cardStatusMap;
            DailyCardConfig dailyCardConfig = DailySp.instance.getDailyCardConfig();
            return (dailyCardConfig == null || (cardStatusMap = dailyCardConfig.getCardStatusMap()) == null) ? DailyNewSettingActivity.this.defaultConfig().getCardStatusMap() : cardStatusMap;
        }
    }

    private final class ConfigListLoader extends Lambda implements Function0 {
        ConfigListLoader() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // Uses the stored order when both the config and its list are non-null, otherwise
            // defaultConfig's order.
            List<Integer> configList;
            DailyCardConfig dailyCardConfig = DailySp.instance.getDailyCardConfig();
            List<Integer> defaultConfig = (dailyCardConfig == null || (configList = dailyCardConfig.getConfigList()) == null) ? DailyNewSettingActivity.this.defaultConfig().getConfigList() : configList;
            // Saved orders without cards 4 and 5 get them at the front.
            if (!defaultConfig.contains(4)) {
                // Inserting 5 and then 4 at index 0 leaves them in the order 4,5; for example, a
                // stored 1,2,3 becomes 4,5,1,2,3.
                defaultConfig.add(0, 5);
                defaultConfig.add(0, 4);
            }
            return defaultConfig;
        }
    }

    private final class ExistConfigLoader extends Lambda implements Function0 {
        ExistConfigLoader() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // Repeats ConfigListLoader's lookup and its 4,5 insertion so the baseline has the same
            // shape as the working order. Without this, a stored list lacking 4 would always
            // compare as changed.
            List<Integer> configList;
            DailyCardConfig dailyCardConfig = DailySp.instance.getDailyCardConfig();
            List<Integer> defaultConfig = (dailyCardConfig == null || (configList = dailyCardConfig.getConfigList()) == null) ? DailyNewSettingActivity.this.defaultConfig().getConfigList() : configList;
            if (!defaultConfig.contains(4)) {
                defaultConfig.add(0, 5);
                defaultConfig.add(0, 4);
            }
            return defaultConfig;
        }
    }

    private final class ExistStatusLoader extends Lambda implements Function0 {
        ExistStatusLoader() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // Same lookup as CardStatusLoader; the result is kept as the baseline for
            // onOrderChanged.
            HashMap<Integer, Boolean> cardStatusMap;
            DailyCardConfig dailyCardConfig = DailySp.instance.getDailyCardConfig();
            return (dailyCardConfig == null || (cardStatusMap = dailyCardConfig.getCardStatusMap()) == null) ? DailyNewSettingActivity.this.defaultConfig().getCardStatusMap() : cardStatusMap;
        }
    }

    @Override
    public final void initData() {
        // The steps run in order: the wrapped adapter is created before it is set on the
        // RecyclerView, and the manager is attached after the layout manager, adapter and animator
        // are in place.
        PickerValues.applyTheme(this);
        this.dragDropManager = new RecyclerViewDragDropManager();
        RecyclerViewDragDropManager recyclerViewDragDropManager = this.dragDropManager;
        // The cast expects material_shadow_z3 to be a nine-patch, which the manager draws under
        // the dragged item.
        recyclerViewDragDropManager.setDraggingItemShadowDrawable((NinePatchDrawable) ContextCompat.getDrawable(this, R.drawable.material_shadow_z3));
        RecyclerViewDragDropManager recyclerViewDragDropManager2 = this.dragDropManager;
        // First access to adapterLazy, which in turn loads the working order and status map.
        RecyclerView.Adapter<RecyclerView.ViewHolder> createWrappedAdapter = recyclerViewDragDropManager2.createWrappedAdapter((DailyCardAdapter) this.adapterLazy.getValue());
        this.wrappedAdapter = createWrappedAdapter;
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView recyclerView2 = (RecyclerView) findCachedViewById(R.id.mRecyclerView);
        recyclerView2.setAdapter(this.wrappedAdapter);
        RecyclerView recyclerView3 = (RecyclerView) findCachedViewById(R.id.mRecyclerView);
        recyclerView3.setItemAnimator(new DraggableItemAnimator());
        RecyclerViewDragDropManager recyclerViewDragDropManager3 = this.dragDropManager;
        recyclerViewDragDropManager3.attachRecyclerView((RecyclerView) findCachedViewById(R.id.mRecyclerView));
        ((TextView) findCachedViewById(R.id.btnSave)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DailyNewSettingActivity.saveSettings(DailyNewSettingActivity.this);
            }
        });
    }

    @Override 
    public final void onBackPressed() {
        // A visible save bar (0 is View.VISIBLE) means unsaved changes, so a dialog offers Save or
        // Cancel; otherwise the normal back handling runs.
        FrameLayout frameLayout = (FrameLayout) findCachedViewById(R.id.btnLayout);
        if (frameLayout.getVisibility() == 0) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            String string = AppContextHolder.getAppContext().getResources().getString(R.string.save_changes);
            dialogBuilder.setTitle(string);
            dialogBuilder.setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    DailyNewSettingActivity.saveSettings(DailyNewSettingActivity.this);
                }
            });
            dialogBuilder.setNegativeButton(R.string.action_cancel, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    DailyNewSettingActivity.exitWithoutSaving(DailyNewSettingActivity.this);
                }
            });
            dialogBuilder.show();
            // Returning here keeps the activity open until a dialog button is chosen.
            return;
        }
        super.onBackPressed();
    }

    @Override 
    public final void initListeners() {
        applyStatusBarStyle();
        Toolbar toolbar = getToolbar();
        // The title is set only when the base class provides a toolbar.
        if (toolbar != null) {
            toolbar.setTitle(R.string.index_resort);
        }
    }

    @Override 
    public final void onOrderChanged() {
        FrameLayout frameLayout;
        int i;
        // The save button is hidden while order and card status match the saved ones.
        if (getConfigList().toString().equals(((List) existConfigLazy.getValue()).toString()) && ((HashMap) cardStatusLazy.getValue()).toString().equals(((HashMap) existStatusLazy.getValue()).toString())) {
            frameLayout = (FrameLayout) findCachedViewById(R.id.btnLayout);
            i = 8;
        } else {
            frameLayout = (FrameLayout) findCachedViewById(R.id.btnLayout);
            i = 0;
        }
        frameLayout.setVisibility(i);
    }

    public final View findCachedViewById(int i) {
        // Looks up each id once and reuses the view. A null result is cached but still reads as a
        // miss, so findViewById runs again on the next call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

}
