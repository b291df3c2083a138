package app.background;

import android.os.Build;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.WaterRecordAdapter;

import app.dialog2.BadgeDialog;

/* imports of the library-internal code kept in comments below
import h9.DeviceInfo;
*/

/* imports of the library-internal code kept in comments below
import he.DeferredSource;
import he.ValueSource;
*/

/* imports of the library-internal code kept in comments below
import i9.FrameListener;
*/

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/* imports of the library-internal code kept in comments below
import jd.LazyProvider;
*/

/* imports of the library-internal code kept in comments below
import app.concurrent.DelegatingFuture;
*/

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

/* imports of the library-internal code kept in comments below
import renbezo.view.EnvironmentInfo;
*/

/* imports of the library-internal code kept in comments below
import r7.RendererListener;
*/

/* imports of the library-internal code kept in comments below
import t7.Controller;
*/

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.data.Achievement;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.DebugActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.HistoryDetailActivity;

import app.helper.AppHelper;

public final class RootCheckRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public RootCheckRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    // checkRooted (kind 6) reads myTarget's device-environment record (its SDK internals, not served): no job posts kind 6;
    // its code stays below, out of the build
    /*
    // Marks the device as rooted from build tags, su binaries or Magisk mounts
    private final void checkRooted() {
        EnvironmentInfo info = (EnvironmentInfo) this.target;
        Map<String, String> map = (Map) this.arg;
        info.getClass();
        String tags = Build.TAGS;
        boolean result = false;
        boolean rooted = tags != null && tags.contains("test-keys");
        if (!rooted) {
            String[] suPaths = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"};
            for (int i = 0; i < 10; i++) {
                if (new File(suPaths[i]).exists()) {
                    rooted = true;
                    break;
                }
            }
        }
        if (!rooted) {
            Runtime runtime = Runtime.getRuntime();
            String[] whichCommands = {"/system/xbin/which su", "/system/bin/which su", "which su"};
            for (int i2 = 0; i2 < 3; i2++) {
                String command = whichCommands[i2];
                Process process = null;
                BufferedReader bufferedReader = null;
                try {
                    process = runtime.exec(command);
                    bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                    StringBuilder output = new StringBuilder();
                    while (true) {
                        String readLine = bufferedReader.readLine();
                        if (readLine == null) {
                            break;
                        }
                        output.append(readLine);
                    }
                    process.destroy();
                    if (!TextUtils.isEmpty(output.toString())) {
                        rooted = true;
                        break;
                    }
                } catch (Throwable e) {
                } finally {
                    if (bufferedReader != null) {
                        try {
                            bufferedReader.close();
                        } catch (Throwable e) {
                        }
                    }
                    if (process != null) {
                        try {
                            process.destroy();
                        } catch (Throwable e) {
                        }
                    }
                }
            }
        }
        if (!rooted) {
            String mountsPath = String.format(Locale.US, "/proc/%d/mounts", Integer.valueOf(android.os.Process.myPid()));
            BufferedReader bufferedReader2 = null;
            try {
                bufferedReader2 = new BufferedReader(new InputStreamReader(new FileInputStream(mountsPath)));
                String[] magiskMarkers = {"/sbin/.magisk/", "/sbin/.core/mirror", "/sbin/.core/img", "/sbin/.core/db-0/magisk.db"};
                while (true) {
                    String readLine2 = bufferedReader2.readLine();
                    if (readLine2 == null) {
                        break;
                    } else {
                        for (int i3 = 0; i3 < 4; i3++) {
                            if (readLine2.contains(magiskMarkers[i3])) {
                                rooted = true;
                                break;
                            }
                        }
                    }
                }
                try {
                    bufferedReader2.close();
                } catch (Throwable e) {
                }
            } catch (Throwable e) {
                if (bufferedReader2 != null) {
                    try {
                        bufferedReader2.close();
                    } catch (Throwable e2) {
                    }
                }
            }
        }
        synchronized (info) {
            String key = "rooted";
            if (rooted) {
                result = true;
            }
            map.put(key, result ? "1" : "0");
        }
    }
    */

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
                return; // kinds 0-6 are library internals merged in by the shrinker (a Room placeholder, ExoPlayer's renderer and frame error
                // listeners, a controller's pending call, a lazy provider, a future's completer, myTarget's root check): no job posts them and
                // their classes are not in the build; their code stays below, out of the build
                /*
            case 0:
                ((PlaceholderTask) this.target).getClass();
                new ArrayList<>(0);
                throw null;
            case 1:
                RendererListener.Dispatcher dispatcher = (RendererListener.Dispatcher) this.target;
                Exception exception1 = (Exception) this.arg;
                int sdkInt = DeviceInfo.sdkInt;
                dispatcher.listener.onError(exception1);
                return;
            case 2:
                Controller.Pending pending = (Controller.Pending) this.target;
                ((Controller) this.arg).handle(pending.first, pending.second);
                return;
            case 3:
                FrameListener.Dispatcher frameDispatcher = (FrameListener.Dispatcher) this.target;
                Exception exception2 = (Exception) this.arg;
                int sdkVersion = DeviceInfo.sdkInt;
                frameDispatcher.listener.onError(exception2);
                return;
            case 4:
                LazyProvider provider = (LazyProvider) this.target;
                ValueSource valueSource = (ValueSource) this.arg;
                if (provider.delegate == LazyProvider.EMPTY) {
                    DeferredSource.Handler handler;
                    synchronized (provider) {
                        handler = provider.handler;
                        provider.handler = null;
                        provider.delegate = valueSource;
                    }
                    handler.handle(valueSource);
                    return;
                }
                throw new IllegalStateException("provide() can be called only once.");
            case 5:
                Runnable runnable = (Runnable) this.target;
                DelegatingFuture.Completer completer = (DelegatingFuture.Completer) this.arg;
                try {
                    runnable.run();
                    return;
                } catch (Exception e) {
                    ((DelegatingFuture.Completion) completer).this$0.setFailure(e);
                    throw e;
                }
            case 6:
                checkRooted();
                return;
                */
            case 7:
                DebugActivity debugActivity = (DebugActivity) this.target;
                ObjectRef ref = (ObjectRef) this.arg;
                int debugValue = DebugActivity.initialValue;
                Intrinsics.checkNotNullParameter(debugActivity, AppHelper.decodeString("", ""));
                Intrinsics.checkNotNullParameter(ref, AppHelper.decodeString("", ""));
                new BadgeDialog(debugActivity, (Achievement) ref.element).showDelayed();
                return;
            default:
                HistoryDetailActivity historyDetailActivity = (HistoryDetailActivity) this.target;
                ObjectRef dialogRef = (ObjectRef) this.arg;
                int historyValue = HistoryDetailActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(historyDetailActivity, AppHelper.decodeString("", ""));
                Intrinsics.checkNotNullParameter(dialogRef, AppHelper.decodeString("", ""));
                ((RecyclerView) historyDetailActivity.findCachedView(R.id.recycler_view)).setLayoutManager(new LinearLayoutManager(historyDetailActivity));
                historyDetailActivity.updateEmptyState((List) dialogRef.element);
                List list = (List) dialogRef.element;
                Intrinsics.checkNotNullParameter(list, AppHelper.decodeString("", ""));
                WaterRecordAdapter adapter = new WaterRecordAdapter();
                adapter.addAll((Collection) list);
                historyDetailActivity.adapter = adapter;
                RecyclerView recyclerView = (RecyclerView) historyDetailActivity.findCachedView(R.id.recycler_view);
                WaterRecordAdapter currentAdapter = historyDetailActivity.adapter;
                if (currentAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
                    throw null;
                }
                recyclerView.setAdapter(currentAdapter);
                WaterRecordAdapter adapter2 = historyDetailActivity.adapter;
                if (adapter2 != null) {
                    adapter2.editListener = new HistoryDetailActivity.EditRecordListener(historyDetailActivity);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
                    throw null;
                }
        }
    }
}
