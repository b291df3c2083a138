/*
 * The cup-list screen shows cups in a RecyclerView with swipe and drag support and refreshes them
 * on a background thread. initData first runs two integrity checks on different 31-character parts
 * of the signature and stops the flow if either fails. It then styles the system bars and attaches
 * the adapter with an ItemTouchHelper, drag and click listeners. It also starts a loading task on
 * a new thread, sets the button listeners and logs an analytics event. initViews takes the CupsDao
 * from the CupsRepository singleton, and a result code of 200 starts another background task.
 * Views come through findCachedView, which remembers each one found.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.CupsAdapter;

import app.background.DispatchingCallback;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Ref;

import analytics.Analytics;

import kotlin.text.Charsets;
import signature.SignatureChecker;

import ui.base.BaseToolbarActivity;
import app.dao.CupsDao;
import app.handlers.ClickHandler;
import app.support.SwipeDragCallback;
import app.util.CommonUtils;
import app.helper.AppHelper;
import callbacks.ActivityAction;
import app.background.ActivityTask;
import app.media.TaskRunnable;
import renbezo.view.ClickDispatcher;
import renbezo.view.SubmitClickListener;

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.data.CupsRepository;

public final class MyCupsActivity extends BaseToolbarActivity {
    public static final int DEFAULT_REQUEST_CODE = 0;
    /**
     * The CupsDao set in initViews.
     */
    public CupsDao viewModel;
    public CupsAdapter adapter;

    /**
     * Maps a view id to its view; findCachedView fills it, and only with views that were found.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap<>();

    @Override
    public final void initData() {
        long l;
        // Integrity checks: each fails when the stored data does not match the expected bytes.
        try {
            // Offsets 129 to 159; a shorter signature throws and counts as failure.
            String signature = SignatureChecker.getSignature(this).substring(129, 160);
            Charset charset = Charsets.UTF_8;
            byte[] bytes = signature.getBytes(charset);
            byte[] expected = "".getBytes(charset);
            long currentTimeMillis = System.currentTimeMillis();
            // l holds 2, the parity modulus that both checks use.
            l = 2;
            if (currentTimeMillis % l == 0L) {
                int end = SignatureChecker.random.nextInt(0, bytes.length / 2);
                int i = 0;
                int result;
                while (true) {
                    if (i > end) {
                        result = 134217728;
                        break;
                    }
                    if (bytes[i] != expected[i]) {
                        result = 16;
                        break;
                    }
                    i++;
                }
                // 134217728 equals 0x8000000, so only a prefix with no mismatch gives zero and
                // passes.
                if ((result ^ 0x8000000) != 0) {
                    SignatureChecker.fail();
                    throw null;
                }
            } else if (!Arrays.equals(expected, bytes)) {
                SignatureChecker.fail();
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            SignatureChecker.fail();
            throw null;
        }
        try {
            // The second check uses offsets 433 to 463, with the same two comparison forms.
            String signature = SignatureChecker.getSignature(this).substring(433, 464);
            Charset charset = Charsets.UTF_8;
            byte[] bytes = signature.getBytes(charset);
            byte[] expected = "".getBytes(charset);
            if (System.currentTimeMillis() % l == 0L) {
                int end = SignatureChecker.random.nextInt(0, bytes.length / 2);
                int i = 0;
                int result;
                while (true) {
                    if (i > end) {
                        result = 134217728;
                        break;
                    }
                    if (bytes[i] != expected[i]) {
                        result = 16;
                        break;
                    }
                    i++;
                }
                if ((result ^ 0x8000000) != 0) {
                    SignatureChecker.fail();
                    throw null;
                }
            } else if (!Arrays.equals(expected, bytes)) {
                SignatureChecker.fail();
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            SignatureChecker.fail();
            throw null;
        }
        CommonUtils.setTransparentStatusBar(this);
        CommonUtils.setLightSystemBars(this);
        CommonUtils.addStatusBarPadding((ConstraintLayout) findCachedView(R.id.cl_root));
        ((ImageView) findCachedView(R.id.iv_back)).setOnClickListener(new ClickHandler(this, 2));
        ((RecyclerView) findCachedView(R.id.recycler_view)).setLayoutManager(new LinearLayoutManager(this));
        adapter = new CupsAdapter(this);
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.recycler_view);
        recyclerView.setAdapter(adapter);
        SwipeDragCallback swipeDragCallback = new SwipeDragCallback(adapter);
        // The helper is held in a Ref so the drag listener created below can reach it.
        Ref.ObjectRef<ItemTouchHelper> helperRef = new Ref.ObjectRef<>();
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeDragCallback);
        helperRef.element = itemTouchHelper;
        itemTouchHelper.attachToRecyclerView((RecyclerView) findCachedView(R.id.recycler_view));
        CupsAdapter cupsAdapter = adapter;
        cupsAdapter.dragListener = new DispatchingCallback(helperRef, 14);
        cupsAdapter.itemClickListener = new ActivityAction(this, 10);
        ActivityTask activityTask = new ActivityTask(this, 6);
        // ActivityTask runs on a new plain thread, not on the main thread.
        new Thread(activityTask).start();
        ((TextView) findCachedView(R.id.tv_btn)).setOnClickListener(new SubmitClickListener(this, 5));
        ((ImageView) findCachedView(R.id.iv_add)).setOnClickListener(new ClickDispatcher(this, 2));
        Analytics.logEvent(AppHelper.decodeString("", ""));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_my_cups;
    }

    @Override
    public final void initViews() {
        this.viewModel = CupsRepository.Companion.getInstance(this).cupsDao();
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only result code 200 triggers the task; the request code is not checked.
        if (i2 == 200) {
            new Thread(new TaskRunnable(this, 8)).start();
        }
    }

    /**
     * Returns the cached view when present, otherwise looks it up and caches it. A missing id
     * returns null and is looked up again on every call.
     */
    public final View findCachedView(int i) {
        LinkedHashMap linkedHashMap = this.viewCache;
        View view = (View) linkedHashMap.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        if (findViewById != null) {
            linkedHashMap.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return null;
    }
}
