/*
 * Shows a list of drinks in a RecyclerView, where a SwipeDragCallback built on the adapter drives
 * an ItemTouchHelper attached to the list. The back icon, the help icon and the bottom button get
 * click dispatchers bound to this activity. initViews takes the DrinksDao from the
 * DrinksRepository singleton. initData sets up the window and the list, starts BackgroundTask on a
 * new thread and logs an analytics event. A result for request code 200 starts ActivityTask on
 * another thread. Every view lookup goes through findCachedView, which keeps found views in
 * viewCache.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.ui.activity;

import renbezo.view.ClickDispatcher;
import renbezo.view.SubmitClickListener;

import app.background.ActivityTask;
import app.background.BackgroundTask;
import app.background.DispatchingCallback;
import app.dao.DrinksDao;
import app.handlers.ClickHandler;
import app.support.SwipeDragCallback;
import app.util.CommonUtils;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.Analytics;

import adapter.DrinksAdapter;

import callbacks.ActivityAction;

import app.helper.AppHelper;

import window.WindowHelper;


import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import ui.base.BaseToolbarActivity;

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.data.DrinksRepository;

public final class MyDrinksActivity extends BaseToolbarActivity {
    public static final int DEFAULT_INT = 0;
    /**
     * Maps a view id, boxed as an Integer key, to the View found for it. findCachedView fills it
     * lazily, and nothing in this class clears it.
     */
    public final LinkedHashMap viewCache;

    /**
     * Assigned in initViews from the repository instance for this context.
     */
    public DrinksDao drinksDao;
    /**
     * Created in initData. Each read below is guarded so that a null value raises Kotlin's
     * uninitialized-property exception instead of a plain NullPointerException.
     */
    public DrinksAdapter adapter;

    public MyDrinksActivity() {
        this.viewCache = new LinkedHashMap();
    }

    @Override
    public final void initData() {
        WindowHelper.setup(this);
        WindowHelper.setup(this);
        CommonUtils.setTransparentStatusBar(this);
        CommonUtils.setLightSystemBars(this);
        // Pads the root layout for the status bar, which the call just above made transparent.
        CommonUtils.addStatusBarPadding((ConstraintLayout)this.findCachedView(R.id.cl_root));
        ((ImageView)this.findCachedView(R.id.iv_back)).setOnClickListener((View.OnClickListener)(new ClickDispatcher(this, 3)));
        ((ImageView)this.findCachedView(R.id.iv_question)).setOnClickListener((View.OnClickListener)(new SubmitClickListener(this, 6)));
        ((RecyclerView)this.findCachedView(R.id.recycler_view)).setLayoutManager((RecyclerView.LayoutManager)(new LinearLayoutManager(this)));
        // The adapter must exist before it is set on the RecyclerView and passed to the drag
        // callback, which is why it is built before those steps.
        this.adapter = new DrinksAdapter(this);
        RecyclerView recyclerView = (RecyclerView)this.findCachedView(R.id.recycler_view);
        DrinksAdapter currentAdapter = this.adapter;
        // The field was assigned just above, so on the normal path this branch is not taken; it
        // follows the same guarded-read pattern as the other reads of the field.
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
            throw null;
        }

        recyclerView.setAdapter((RecyclerView.Adapter)currentAdapter);
        DrinksAdapter dragAdapter = this.adapter;
        if (dragAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
            throw null;
        }

        SwipeDragCallback dragCallback = new SwipeDragCallback(dragAdapter);
        // Holds the ItemTouchHelper in a mutable box so that the DispatchingCallback given to the
        // adapter below can reach the same helper instance.
        Ref.ObjectRef touchHelperRef = new Ref.ObjectRef<>();
        ItemTouchHelper touchHelper = new ItemTouchHelper(((ItemTouchHelper.Callback)dragCallback));
        touchHelperRef.element = touchHelper;
        RecyclerView touchTarget = (RecyclerView)this.findCachedView(R.id.recycler_view);
        // Attaching registers the helper with this RecyclerView so its callback receives touch and
        // drag events for the rows.
        touchHelper.attachToRecyclerView(touchTarget);
        dragAdapter = this.adapter;
        if (dragAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
            throw null;
        }

        // The adapter keeps both listeners. The drag listener gets the boxed touch helper, and the
        // item click listener gets this activity.
        dragAdapter.dragListener = new DispatchingCallback(touchHelperRef, 15);
        dragAdapter.itemClickListener = new ActivityAction(this, 5);
        ((TextView)this.findCachedView(R.id.tv_btn)).setOnClickListener((View.OnClickListener)(new ClickHandler(this, 3)));
        // BackgroundTask runs on a plain new thread, not on the main thread, so any view updates
        // it makes have to be posted back to the UI thread.
        new Thread(new BackgroundTask(this, 8)).start();
        Analytics.logEvent(AppHelper.decodeString("", ""));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_my_drinks;
    }

    @Override
    public final void initViews() {
        this.drinksDao = DrinksRepository.Companion.getInstance(this).getDrinksDao();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 200 acts here. resultCode and data are not checked, so a cancelled
        // result with that code still starts ActivityTask.
        if (requestCode == 200) {
            new Thread(new ActivityTask(this, 7)).start();
        }
    }

    /**
     * Looks in viewCache first and falls back to findViewById. Only non-null results are stored,
     * so an id missing from the layout returns null and is searched again on every call. Example:
     * the first call for R.id.recycler_view stores the view, and the next two calls in initData
     * get it straight from the map.
     */
    public final View findCachedView(int id) {
        LinkedHashMap cache = this.viewCache;
        Object cached = cache.get(id);
        if (cached == null) {
            View found = this.findViewById(id);
            if (found != null) {
                cache.put(id, found);
                cached = found;
            }
        }

        return ((View)cached);
    }
}
