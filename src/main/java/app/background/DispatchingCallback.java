package app.background;

import android.database.Cursor;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewParent;

/* the imports as they stand, for the library-internal callbacks kept in comments below; those that the rows' action uses follow
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.my.target.j0_2;
import com.my.target.l2_2;
import com.my.target.r1;
import com.my.target.x1_2;

import analytics.PlaybackListener;
import app.handlers.GeneralUnitChoiceListener;
import app.handlers.WeightSelectCallback;
import app.helper.AppHelper;
import app.dao.DefaultDataSeeder;
import app.dao.UserPreferences;
import app.dialog2.PickerDialog;
import app.dialog2.WeightPickerDialog;
import app.ui.rows.IconTextRowItem;
import codec.CodecInfo;
import codec.CodecSelector;
import crash.QueuedReport;
import crash.ReportCoordinator;
import encoding.DataEncoder;
import extractor.BinarySeeker;
import extractor.StreamMetadata;
import items.ItemGroup;
import items.ItemView;
import loading.ResponseHandler;
import locking.LockGuard;
import logging.Analytics;
import messaging.MessagingRpc;
import metrics.DroppedEvent;
import persistence.EventStore;
import persistence.SqlEventStore;
import reflect.KProperty;
import rowkit.RowActionCallback;
import rowkit.RowDescriptor;
import runtime.Intrinsics;
import sessions.EventGdtLogger;
import sessions.SessionEvent;
import sessions.SessionEvents;
import tasks.BackgroundTask;
import text.Charsets;
import transport.Encoding;
import transport.Transformer;
import util.ListenerSet;
import util.MathUtil;
import video.FrameReleaseHelper;
import weight.tracking.WeightPreferences;
import weight.tracking.WeightUnitUtils;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.lang.ref.Reference;
import java.util.regex.Pattern;

import renbezo.view.AdError;
import renbezo.view.AdResponse;
import renbezo.view.TaskScheduler;
import renbezo.view.XhtmlAdResponse;

import app.task.PlaybackState;
import app.task.Player;
import app.task.PlayerCore;
import app.task.TrackFormat;

*/

import app.handlers.GeneralUnitChoiceListener;
import app.handlers.WeightSelectCallback;
import app.helper.AppHelper;
import app.dao.DefaultDataSeeder;
import app.dao.UserPreferences;
import app.dialog2.PickerDialog;
import app.heightpicker.WeightPickerDialog;
import app.ui.rows.IconTextRowItem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import rowbase.RowActionCallback;
import rowbase.RowDescriptor;
import weight.tracking.WeightPreferences;
import weight.tracking.WeightUnitUtils;

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.GeneralSettingsActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.MyProfileActivity;

/**
 * Shared callback that runs one of several actions, chosen by {@code kind}, on {@code target}.
 */
public final class DispatchingCallback implements RowActionCallback, adapter.OnStartDragListener {
// (first written to implement the shrinker's merged library callbacks too: LockGuard.CriticalSection, SqlEventStore.Function, ListenerSet.Event, BinarySeeker.TimestampConverter, CodecSelector.ScoreProvider, FrameReleaseHelper.DisplayHelper.Listener, Continuation, Transformer, j0_2.b_2, x1_2.a_2, l2_2.b_2.a_2, ItemView.OnItemClick, ItemGroup.OnGroupClick)
    public final int kind;
    public final Object target;

    public DispatchingCallback(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    // the library callbacks (myTarget's ad response and viewability, Firebase's event store, ExoPlayer's codec, seeker and frame helpers): no job reaches them and their classes are not in the build
    /*
    @Override
    public final void f(AdResponse adResponse, AdError adError) {
        ((ResponseHandler)target).handle((XhtmlAdResponse)adResponse, adError);
    }

    @Override
    public final Object fetchResult() {
        return ((EventStore)target).cleanUp();
    }

    @Override
    public final long scaleTimestamp(final long n) {
        final StreamMetadata metadata = (StreamMetadata)target;
        return MathUtil.constrain(n * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1L);
    }

    @Override
    public final Object apply(final Object o) {
        switch (kind) {
            default: {
                final EventGdtLogger logger = (EventGdtLogger)target;
                final SessionEvent sessionEvent = (SessionEvent)o;
                logger.getClass();
                final DataEncoder encoder = SessionEvents.SESSION_EVENT_ENCODER;
                encoder.getClass();
                final StringWriter writer = new StringWriter();
                try {
                    encoder.encode(sessionEvent, writer);
                }
                catch (final IOException e) {}
                final String s = writer.toString();
                Intrinsics.checkExpressionNotNull(s, "SessionEvents.SESSION_EVENT_ENCODER.encode(value)");
                Log.d("EventGDTLogger", "Session Event: ".concat(s));
                final byte[] bytes = s.getBytes(Charsets.UTF_8);
                Intrinsics.checkExpressionNotNull(bytes, "this as java.lang.String).getBytes(charset)");
                return bytes;
            }
            case 2: {
                final SqlEventStore eventStore = (SqlEventStore)target;
                final Cursor cursor = (Cursor)o;
                final Encoding encoding = SqlEventStore.DEFAULT_ENCODING;
                eventStore.getClass();
                while (cursor.moveToNext()) {
                    final int int1 = cursor.getInt(0);
                    eventStore.recordDropped(int1, DroppedEvent.Reason.MAX_RETRIES_REACHED, cursor.getString(1));
                }
                return null;
            }
        }
    }

    @Override
    public final int evaluateMatch(final Object o) {
        final TrackFormat format = (TrackFormat)target;
        final CodecInfo codecInfo = (CodecInfo)o;
        final Pattern pattern = CodecSelector.CODEC_PATTERN;
        int score = -1;
        try {
            score = codecInfo.isFormatSupported(format) ? 1 : 0;
        }
        catch (final CodecSelector.QueryException e) {}
        return score;
    }

    public final void c(final boolean isVisible) {
        final r1 tracker = (r1)target;
        final Reference helpViewRef = tracker.d;
        x1_2 helpView;
        if (helpViewRef == null) {
            helpView = null;
        }
        else {
            helpView = (x1_2)helpViewRef.get();
        }
        if (helpView == null) {
            AppHelper.logDebugMessage("ViewabilityTracker", "help view is null");
        }
        else {
            final ViewParent parent = helpView.getParent();
            final Reference rootViewRef = tracker.c;
            View rootView;
            if (rootViewRef == null) {
                rootView = null;
            }
            else {
                rootView = (View)rootViewRef.get();
            }
            if (parent != null && parent == rootView) {
                AppHelper.logDebugMessage("ViewabilityTracker", "onViewVisibilityChanged = " + isVisible);
                final BackgroundTask task = tracker.g;
                final TaskScheduler scheduler = tracker.f;
                if (isVisible) {
                    tracker.c();
                    if (tracker.a) {
                        scheduler.schedule(task);
                    }
                }
                else {
                    scheduler.cancel(task);
                    tracker.b(false, 0.0f, rootView);
                }
                return;
            }
            AppHelper.logDebugMessage("ViewabilityTracker", "onStateChanged viewParent is null or not equals to rootView");
            helpView.setStateChangedListener(null);
            tracker.d.clear();
        }
        tracker.d = null;
    }

    public final void updateRefreshRate(final Display display) {
        final FrameReleaseHelper helper = (FrameReleaseHelper)target;
        helper.getClass();
        if (display != null) {
            final long durationNs = (long)(1.0E9 / display.getRefreshRate());
            helper.vsyncDurationNs = durationNs;
            helper.vsyncOffsetNs = durationNs * 80L / 100L;
        }
        else {
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            helper.vsyncDurationNs = -9223372036854775807L;
            helper.vsyncOffsetNs = -9223372036854775807L;
        }
    }
    */

    @Override
    public final void onAction() {
        final int kind = this.kind;
        int n = 1;
        final Object target = this.target;
        switch (kind) {
            default: {
                final MyProfileActivity myProfileActivity = (MyProfileActivity)target;
                final KProperty<Object>[] properties = MyProfileActivity.properties;
                Intrinsics.checkNotNullParameter(myProfileActivity, AppHelper.decodeString("", ""));
                double n2 = WeightPreferences.getLastInputWeight();
                boolean b;
                if (n2 == 0.0) {
                    b = true;
                }
                else {
                    b = false;
                }
                if (b) {
                    n2 = WeightUnitUtils.kgToLbs(50.0);
                }
                final int weightUnit = WeightPreferences.getWeightUnit();
                final RowDescriptor row = myProfileActivity.getContainerView().getRowDescriptor(R.id.profile_weight);
                Intrinsics.checkNotNull(row, AppHelper.decodeString("", ""));
                final IconTextRowItem iconTextRowItem = (IconTextRowItem)row;
                final WeightPickerDialog weightPickerDialog = new WeightPickerDialog(myProfileActivity, n2, weightUnit);
                weightPickerDialog.setListener(new WeightSelectCallback(iconTextRowItem, myProfileActivity));
                weightPickerDialog.show();
                break;
            }
            case 14: {
                final GeneralSettingsActivity generalSettingsActivity = (GeneralSettingsActivity)target;
                final int requestCode = GeneralSettingsActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(generalSettingsActivity, AppHelper.decodeString("", ""));
                if (WeightPreferences.getWeightUnit() != 0) {
                    n = 0;
                }
                final PickerDialog showWithCallback = new PickerDialog(generalSettingsActivity, DefaultDataSeeder.volumeUnitNames(generalSettingsActivity), UserPreferences.INSTANCE.getUnitsCapacity(), new String[] { "kg", "lbs" }, n, true);
                final String string = generalSettingsActivity.getResources().getString(R.string.edit_profile_units);
                Intrinsics.checkNotNullExpressionValue(string, AppHelper.decodeString("", ""));
                showWithCallback.setDialogTitle(string);
                showWithCallback.showWithCallback(new GeneralUnitChoiceListener(generalSettingsActivity));
                break;
            }
        }
    }

    // ExoPlayer's listener events and Play services task continuations (Firebase Messaging's token, Crashlytics' report queue):
    // no job reaches them and their classes are not in the build
    /*
    @Override
    public final void invoke(Object o) {
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            default: {
                ((PlaybackListener)o).onReleased();
                break;
            }
            case 3: {
                ((Player.Listener)o).onStateUpdate(PlayerCore.stateOf((PlaybackState)target));
                break;
            }
        }
    }

    @Override
    public final Object then(final Task task) throws IOException {
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            default: {
                ((MessagingRpc)target).getClass();
                final BaseBundle baseBundle = (BaseBundle)task.getResult(IOException.class);
                if (baseBundle == null) {
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
                final String string = baseBundle.getString("registration_id");
                if (string != null) {
                    return string;
                }
                final String string2 = ((Bundle)baseBundle).getString("unregistered");
                if (string2 != null) {
                    return string2;
                }
                final String string3 = ((Bundle)baseBundle).getString("error");
                if ("RST".equals(string3)) {
                    throw new IOException("INSTANCE_ID_RESET");
                }
                if (string3 != null) {
                    throw new IOException(string3);
                }
                Log.w("FirebaseMessaging", "Unexpected response: " + (Object)baseBundle, new Throwable());
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            case 8: {
                ((ReportCoordinator)target).getClass();
                if (task.isSuccessful()) {
                    final QueuedReport report = (QueuedReport)task.getResult();
                    final Analytics logger = Analytics.DEFAULT;
                    logger.logDebug("Crashlytics report successfully enqueued to DataTransport: " + report.getSessionId());
                    final File file = report.getReportFile();
                    if (file.delete()) {
                        logger.logDebug("Deleted report file: " + file.getPath());
                        return true;
                    }
                    logger.logWarning("Crashlytics could not delete report file: " + file.getPath(), null);
                    return true;
                }
                else {
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
                }
                return false;
            }
        }
    }
    */

    // kinds 14 (My cups) and 15 (My drinks): a row's drag handle was pressed; the list's ItemTouchHelper drags it
    @Override
    public final void onStartDrag(androidx.recyclerview.widget.RecyclerView.ViewHolder holder) {
        ((androidx.recyclerview.widget.ItemTouchHelper) ((kotlin.jvm.internal.Ref.ObjectRef) target).element).startDrag(holder);
    }
}
