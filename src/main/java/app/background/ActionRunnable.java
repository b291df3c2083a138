package app.background;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.TextView;

import app.dao.DrinksDao;
import app.dao.UserPreferences;

/* imports of the library-internal code kept in comments below
import com.my.target.k1_2;
*/

/* imports of the library-internal code kept in comments below
import d5.AppExitHelper;
*/

import adapter.WaterRecordAdapter;

/* imports of the library-internal code kept in comments below
import h9.DeviceInfo;
*/

import app.history.GuideFragment;
import app.history.TodayFragment;

/* imports of the library-internal code kept in comments below
import i9.FrameInfo;
import i9.FrameListener;
*/

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/* imports of the library-internal code kept in comments below
import app.concurrent.PriorityThreadFactory;
*/

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

/* imports of the library-internal code kept in comments below
import n6.CallbackHolder;
*/

/* imports of the library-internal code kept in comments below
import renbezo.view.BaseController;
import renbezo.view.DataRequest;
import renbezo.view.LinkOpener;
import renbezo.view.LinkResolver;
*/

import org.json.JSONArray;
import org.json.JSONObject;

/* imports of the library-internal code kept in comments below
import r7.RendererListener;
*/

/* imports of the library-internal code kept in comments below
import s7.Counters;
*/


/* imports of the library-internal code kept in comments below
import u8.UriLoader;
*/

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.data.Cups;
import britetro.watertracker.waterreminder.drinkwaterapp.data.Drinks;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.DrinksSelectActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.GeneralSettingsActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.HistoryDetailActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.SplashActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.view.CircularProgressView;

import app.helper.AppHelper;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public ActionRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                return; // kinds 0-6 are library internals merged in by the shrinker (Room's placeholder, ExoPlayer's renderer and frame
                // listeners and URI loader, a thread factory, an ad link resolver, myTarget's metrics upload): no job posts them and their
                // classes are not in the build; their code stays below, out of the build
                /*
                ((PlaceholderTask) this.target).getClass();
                Collections.emptyList();
                throw null;
            case 1:
                RendererListener.Dispatcher dispatcher = (RendererListener.Dispatcher) this.target;
                Counters counters = (Counters) this.arg;
                synchronized (counters) {
                }
                RendererListener rendererListener = dispatcher.listener;
                int sdkInt = DeviceInfo.sdkInt;
                rendererListener.onCountersUpdated(counters);
                return;
            case 2:
                UriLoader.Task task = (UriLoader.Task) this.target;
                Uri uri = (Uri) this.arg;
                task.pending = false;
                task.load(uri);
                return;
            case 3:
                FrameListener.Dispatcher frameDispatcher = (FrameListener.Dispatcher) this.target;
                FrameInfo frameInfo = (FrameInfo) this.arg;
                int sdkVersion = DeviceInfo.sdkInt;
                frameDispatcher.listener.onFrameInfo(frameInfo);
                return;
            case 4:
                PriorityThreadFactory threadFactory = (PriorityThreadFactory) this.target;
                Runnable runnable = (Runnable) this.arg;
                android.os.Process.setThreadPriority(threadFactory.priority);
                StrictMode.ThreadPolicy threadPolicy = threadFactory.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
            case 5:
                LinkResolver resolver = (LinkResolver) this.target;
                String str = (String) this.arg;
                LinkResolver.Listener resolverListener = resolver.listener;
                if (resolverListener != null) {
                    CallbackHolder holder = (CallbackHolder) resolverListener;
                    LinkOpener opener = (LinkOpener) holder.owner;
                    BaseController baseController = (BaseController) holder.controller;
                    Context context = (Context) holder.context;
                    WeakHashMap<BaseController, Boolean> weakHashMap = LinkOpener.pending;
                    opener.getClass();
                    if (!TextUtils.isEmpty(str)) {
                        (LinkResolver.isWebLink(str) ? new LinkOpener.WebLinkAction(baseController, str) : new LinkOpener.AppLinkAction(baseController, str)).open(context);
                    }
                    LinkOpener.pending.remove(baseController);
                    resolver.listener = null;
                    return;
                }
                return;
            case 6:
                k1_2 adWaterfall = (k1_2) this.target;
                Context context1 = (Context) this.arg;
                adWaterfall.getClass();
                JSONObject jSONObject = new JSONObject();
                try {
                    for (Map.Entry entry : (Set<Map.Entry>) adWaterfall.a.entrySet()) {
                        jSONObject.put((String) entry.getKey(), entry.getValue());
                    }
                    JSONArray jSONArray = new JSONArray();
                    jSONObject.put("events", jSONArray);
                    for (Map.Entry entry : (Set<Map.Entry>) adWaterfall.b.entrySet()) {
                        JSONObject jSONObject2 = new JSONObject();
                        jSONObject2.put("type", entry.getKey());
                        jSONObject2.put("value", entry.getValue());
                        jSONArray.put(jSONObject2);
                    }
                } catch (Throwable e) {
                }
                String message = jSONObject.toString();
                AppHelper.logDebugMessage(null, "MetricMessage: Send metrics message - \n " + message);
                String encoded = Base64.encodeToString(message.getBytes(Charset.forName("UTF-8")), 0);
                new DataRequest(1).send(context1, "https://ad.mail.ru/sdk/ms/", encoded, null);
                return;
                */
            case 7:
                Intent intent = (Intent) this.target;
                DrinksSelectActivity drinksSelectActivity = (DrinksSelectActivity) this.arg;
                int defaultValue = DrinksSelectActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(drinksSelectActivity, AppHelper.decodeString("", ""));
                Integer cupId = intent != null ? Integer.valueOf(intent.getIntExtra(AppHelper.decodeString("", ""), -1)) : null;
                Cups cups = drinksSelectActivity.selectedCup;
                ArrayList<Cups> cupList = drinksSelectActivity.cupList;
                if (cups == null || (Intrinsics.areEqual(cupId, cups.getId()) && cupList.size() > 0)) {
                    Cups newCup;
                    if (cupList.size() >= 1) {
                        Object firstCup = cupList.get(0);
                        Intrinsics.checkNotNullExpressionValue(firstCup, AppHelper.decodeString("", ""));
                        newCup = (Cups) firstCup;
                    } else {
                        newCup = new Cups();
                    }
                    drinksSelectActivity.selectedCup = newCup;
                    return;
                }
                return;
            case 8:
                GeneralSettingsActivity generalSettingsActivity = (GeneralSettingsActivity) this.target;
                Context context2 = (Context) this.arg;
                int settingsValue = GeneralSettingsActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(generalSettingsActivity, AppHelper.decodeString("", ""));
                Intrinsics.checkNotNullParameter(context2, AppHelper.decodeString("", ""));
                // Restart the app from the splash screen and end the current process
                try {
                    context2.startActivity(new Intent(generalSettingsActivity, SplashActivity.class));
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                    throw new RuntimeException(AppHelper.decodeString("", ""));
                } catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
            case 9:
                HistoryDetailActivity historyDetailActivity = (HistoryDetailActivity) this.target;
                ObjectRef dialogRef = (ObjectRef) this.arg;
                int historyValue = HistoryDetailActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(historyDetailActivity, AppHelper.decodeString("", ""));
                Intrinsics.checkNotNullParameter(dialogRef, AppHelper.decodeString("", ""));
                WaterRecordAdapter adapter = historyDetailActivity.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
                    throw null;
                }
                adapter.update((List) dialogRef.element);
                historyDetailActivity.updateEmptyState((List) dialogRef.element);
                return;
            case 10:
                GuideFragment guideFragment = (GuideFragment) this.target;
                ValueAnimator valueAnimator = (ValueAnimator) this.arg;
                int zeroIndex = GuideFragment.zeroIndex;
                Intrinsics.checkNotNullParameter(guideFragment, AppHelper.decodeString("", ""));
                Intrinsics.checkNotNullParameter(valueAnimator, AppHelper.decodeString("", ""));
                try {
                    CircularProgressView progressView = (CircularProgressView) guideFragment.getCachedView(R.id.round_progress);
                    Object animatedValue = valueAnimator.getAnimatedValue();
                    Intrinsics.checkNotNull(animatedValue, AppHelper.decodeString("", ""));
                    progressView.setProgress((Integer) animatedValue);
                    TextView progressText = (TextView) guideFragment.getCachedView(R.id.TvProgress);
                    Object animatedValue1 = valueAnimator.getAnimatedValue();
                    Intrinsics.checkNotNull(animatedValue1, AppHelper.decodeString("", ""));
                    progressText.setText(((Integer) animatedValue1).intValue() + "%");
                    return;
                } catch (Exception exception2) {
                    exception2.printStackTrace();
                    return;
                }
            default:
                Drinks drinks = (Drinks) this.target;
                TodayFragment todayFragment = (TodayFragment) this.arg;
                int defaultIndex = TodayFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(todayFragment, AppHelper.decodeString("", ""));
                ObjectRef dialogRef2 = new ObjectRef<>();
                if (drinks == null) {
                    DrinksDao drinksDao = todayFragment.drinkDao;
                    if (drinksDao == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
                        throw null;
                    }
                    Drinks drinkById = drinksDao.getDrinkById(UserPreferences.INSTANCE.getDrinkTypeId());
                    drinks = drinkById == null ? new Drinks() : drinkById;
                }
                dialogRef2.element = drinks;
                new Handler(Looper.getMainLooper()).post(new UiRunnable(6, todayFragment, dialogRef2));
                return;
        }
    }
}
