/*
 * Lets the user drag cards 1 to 3 into a new order and save it. The order comes lazily from
 * DailySp, or from defaultConfig when nothing is stored, and is shared with a SimpleCardAdapter
 * whose drag-enabled wrapper fills the RecyclerView. Saving, from the save button or the
 * back-press dialog, stores a config holding only the order, writes a token string under
 * count_sequence_save and finishes with RESULT_OK. The back-press dialog appears only while the
 * save bar is visible.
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
import app.obvidor.SimpleCardAdapter;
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

public final class ObviDorActivity extends BaseToolbarActivity {
    /**
     * Created in initData and released in onDestroy, together with the wrapped adapter it
     * produces.
     */
    public RecyclerViewDragDropManager dragDropManager;
    /**
     * SimpleCardAdapter, built on first access from the working order.
     */
    public final Lazy adapterLazy;
    /**
     * Working card order; the adapter gets this same list, and saveSettings reads it.
     */
    public final Lazy dataListLazy;
    /**
     * Drag-enabled wrapper around the SimpleCardAdapter; this wrapper is what the RecyclerView
     * shows.
     */
    public RecyclerView.Adapter<RecyclerView.ViewHolder> wrappedAdapter;
    /**
     * Views already looked up by id, filled on demand by findCachedViewById.
     */
    public HashMap viewCache;

    /**
     * Registers the loaders; DailySp is first read when initData requests adapterLazy.
     */
    public ObviDorActivity() {
        dataListLazy = CommonUtils.lazyInit(new ConfigListLoader());
        adapterLazy = CommonUtils.lazyInit(new AdapterLoader());
        CommonUtils.lazyInit(new ConfigListFallbackLoader());
    }

    /**
     * Copies the working order into a new DailyCardConfig and stores it through DailySp's first
     * delegated preference. Only the order is copied; no card status is written.
     */
    public static final void saveSettings(ObviDorActivity activity) {
        DailyCardConfig dailyCardConfig = new DailyCardConfig();
        dailyCardConfig.getConfigList().clear();
        dailyCardConfig.getConfigList().addAll((List) activity.dataListLazy.getValue());
        DailySp.dailyCardConfigPref.setValue(DailySp.instance, DailySp.delegatedProperties[0], dailyCardConfig);
        // Ids 1, 2 and 3 each add a three-character token and any other id adds nothing; for
        // example, order 2,3,1 gives wo.cl.we.
        String str = "";
        for (Number intValue : (List<Number>) activity.dataListLazy.getValue()) {
            int intValue2 = intValue.intValue();
            if (intValue2 != 1) {
                if (intValue2 != 2) {
                    if (intValue2 == 3) {
                        str = str + "cl.";
                    }
                } else {
                    str = str + "wo.";
                }
            } else {
                str = str + "we.";
            }
        }
        PickerValues.saveString(activity, "count_sequence_save", str);
        // -1 is RESULT_OK, so the caller learns that the order was saved before this screen
        // closes.
        activity.setResult(-1);
        activity.finish();
    }

    /**
     * Fallback order 1,2,3 for when no config or list is stored; the status map is left untouched.
     */
    public final DailyCardConfig defaultConfig() {
        DailyCardConfig instance = new DailyCardConfig();
        instance.getConfigList().add(1);
        instance.getConfigList().add(2);
        instance.getConfigList().add(3);
        return instance;
    }

    /**
     * Goes straight to the base back handling so that this class's dialog is not shown again.
     */
    public static final void exitWithoutSaving(ObviDorActivity activity) {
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

    @Override 
    public final void onDestroy() {
        // Releases the drag manager and the wrapper adapters made in initData; both fields are
        // assigned only there.
        super.onDestroy();
        dragDropManager.release();
        WrapperAdapterUtils.releaseAll(wrappedAdapter);
    }

    private final class AdapterLoader extends Lambda implements Function0 {
        AdapterLoader() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // The adapter receives the same list that saveSettings later reads, plus this
            // activity.
            ObviDorActivity activity = ObviDorActivity.this;
            return new SimpleCardAdapter((List) activity.dataListLazy.getValue(), activity);
        }
    }

    private final class ConfigListFallbackLoader extends Lambda implements Function0 {
        ConfigListFallbackLoader() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // Same lookup as ConfigListLoader: the stored order when present, otherwise
            // defaultConfig's.
            List<Integer> configList;
            DailyCardConfig dailyCardConfig = DailySp.instance.getDailyCardConfig();
            return (dailyCardConfig == null || (configList = dailyCardConfig.getConfigList()) == null) ? ObviDorActivity.this.defaultConfig().getConfigList() : configList;
        }
    }

    private final class ConfigListLoader extends Lambda implements Function0 {
        ConfigListLoader() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // Uses the stored list when both the config and its list are non-null, otherwise
            // 1,2,3; unlike the five-card screen, no ids are inserted.
            List<Integer> configList;
            DailyCardConfig dailyCardConfig = DailySp.instance.getDailyCardConfig();
            return (dailyCardConfig == null || (configList = dailyCardConfig.getConfigList()) == null) ? ObviDorActivity.this.defaultConfig().getConfigList() : configList;
        }
    }

    @Override
    public final void initData() {
        // The wrapped adapter is created before it is set on the RecyclerView, and the manager is
        // attached once layout manager, adapter and animator are in place.
        PickerValues.applyTheme(this);
        this.dragDropManager = new RecyclerViewDragDropManager();
        RecyclerViewDragDropManager recyclerViewDragDropManager = this.dragDropManager;
        recyclerViewDragDropManager.setDraggingItemShadowDrawable((NinePatchDrawable) ContextCompat.getDrawable(this, R.drawable.material_shadow_z3));
        RecyclerViewDragDropManager recyclerViewDragDropManager2 = this.dragDropManager;
        // First access to adapterLazy, which loads the working order from DailySp.
        RecyclerView.Adapter<RecyclerView.ViewHolder> createWrappedAdapter = recyclerViewDragDropManager2.createWrappedAdapter((SimpleCardAdapter) this.adapterLazy.getValue());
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
                ObviDorActivity.saveSettings(ObviDorActivity.this);
            }
        });
    }

    @Override 
    public final void onBackPressed() {
        FrameLayout frameLayout = (FrameLayout) findCachedViewById(R.id.btnLayout);
        // A visible save bar (0 is View.VISIBLE) means there is something to save, so a dialog
        // offers Save or Cancel; otherwise the normal back handling runs.
        if (frameLayout.getVisibility() == 0) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            String string = AppContextHolder.getAppContext().getResources().getString(R.string.save_changes);
            dialogBuilder.setTitle(string);
            dialogBuilder.setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    ObviDorActivity.saveSettings(ObviDorActivity.this);
                }
            });
            dialogBuilder.setNegativeButton(R.string.action_cancel, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    ObviDorActivity.exitWithoutSaving(ObviDorActivity.this);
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
