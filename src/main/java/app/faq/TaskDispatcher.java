/*
 * Serves several roles through two untyped slots, primary and secondary, whose contents depend on
 * which constructor built the object; each callback casts them to the types it expects. As an
 * UploadCallback it finishes a measurement upload, deleting sent queue rows on success or
 * recording failure and throttle times, then rescheduling. As a Continuation it forwards a stored
 * Bundle through an RpcClient when the previous task returned a messenger entry. zza reads one
 * value from a named config map.
 */
package app.faq;

import android.app.AlertDialog;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.SystemClock;

import com.google.android.gms.common.api.internal.h1_2;
import com.google.android.gms.common.internal.p_2;
import com.google.android.gms.internal.measurement.zzo;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import measurement.ConfigHolder;
import measurement.ConfigStore;
import measurement.EventLogger;
import measurement.LongPreference;
import measurement.MeasurementDatabase;
import measurement.MeasurementRuntime;
import measurement.MeasurementService;
import measurement.NetworkStatus;
import measurement.UploadCallback;
import messaging.RpcClient;
import time.WallClock;

public final class TaskDispatcher implements Continuation, zzo, UploadCallback {

    /**
     * Shared instance from getInstance; it comes from the int constructor, so both slots start
     * null.
     */
    public static TaskDispatcher instance;

    public Object primary;

    public Object secondary;

    /**
     * The argument is ignored, and primary and secondary are left null.
     */
    public TaskDispatcher(int r1) {

    }

    @Override
    public final void onUploadComplete(String str, int i, Throwable th, byte[] bArr, Map map) {
        MeasurementService service = (MeasurementService) this.secondary;
        service.zzaB().checkOnWorkerThread();
        service.checkStarted();
        try {
            // A missing body counts as empty, so the size logged below is 0.
            if (bArr == null) {
                bArr = new byte[0];
            }
            // The in-flight row ids are moved into a local and the service field is cleared up
            // front, so both the success and failure paths work from this local list.
            ArrayList list = service.inflightRowIds;
            p_2.h(list);
            service.inflightRowIds = null;
            if ((i == 200 || i == 204) && th == null) {
                try {
                    LongPreference lastSuccessTime = service.uploadState.lastSuccessTime;
                    ((WallClock) service.zzax()).getClass();
                    lastSuccessTime.set(System.currentTimeMillis());
                    // After the current wall-clock time is stored as the last success, the failure
                    // time is reset to 0.
                    service.uploadState.lastFailureTime.set(0L);
                    service.scheduleUpload();
                    service.zzaA().verbose.logPair(i, "Successful upload. Got network response. code, size", bArr.length);
                    MeasurementDatabase transactionDatabase = service.database;
                    MeasurementService.requireInitialized(transactionDatabase);
                    // Deletes all sent rows in one transaction, and each delete must remove
                    // exactly one row or an SQLiteException is raised. If that row id is in
                    // ignorableRowIds the error is skipped. Otherwise it escapes,
                    // setTransactionSuccessful is never reached, and endTransaction ends the
                    // transaction without the success mark.
                    transactionDatabase.beginTransaction();
                    try {
                        for (Long rowId : (ArrayList<Long>) list) {
                            try {
                                MeasurementDatabase queueDatabase = service.database;
                                MeasurementService.requireInitialized(queueDatabase);
                                long longValue = rowId;
                                queueDatabase.checkOnWorkerThread();
                                queueDatabase.checkInitialized();
                                SQLiteDatabase database = queueDatabase.getDatabase();
                                String[] args = {String.valueOf(longValue)};
                                try {
                                    if (database.delete("queue", "rowid=?", args) != 1) {
                                        throw new SQLiteException("Deleted fewer rows from queue than expected");
                                    }
                                } catch (SQLiteException e) {
                                    EventLogger logger = ((MeasurementRuntime) queueDatabase.runtime).logger;
                                    MeasurementRuntime.ensureInitialized(logger);
                                    logger.error.log(e, "Failed to delete a bundle in a queue table");
                                    throw e;
                                }
                            } catch (SQLiteException e) {
                                ArrayList ignorableRowIds = service.ignorableRowIds;
                                if (ignorableRowIds == null || !ignorableRowIds.contains(rowId)) {
                                    throw e;
                                }
                            }
                        }
                        MeasurementDatabase successDatabase = service.database;
                        MeasurementService.requireInitialized(successDatabase);
                        successDatabase.setTransactionSuccessful();
                    } finally {
                        MeasurementDatabase endDatabase = service.database;
                        MeasurementService.requireInitialized(endDatabase);
                        endDatabase.endTransaction();
                    }
                    // Cleared only after a committed batch; the database-error path below leaves
                    // it set.
                    service.ignorableRowIds = null;
                    NetworkStatus network = service.network;
                    MeasurementService.requireInitialized(network);
                    // With a connection and more queued data, the next upload starts at once.
                    // Otherwise the scheduled time is reset to -1 before rescheduling.
                    if (network.isNetworkConnected() && service.hasMoreToUpload()) {
                        service.startUpload();
                    } else {
                        service.scheduledUploadTime = -1L;
                        service.scheduleUpload();
                    }
                    service.uploadDisabledAt = 0L;
                    return;
                } catch (SQLiteException e2) {
                    service.zzaA().error.log(e2, "Database error while trying to delete uploaded bundles");
                    ((WallClock) service.zzax()).getClass();
                    service.uploadDisabledAt = SystemClock.elapsedRealtime();
                    service.zzaA().verbose.log(service.uploadDisabledAt, "Disable upload, time");
                    return;
                }
            }
            service.zzaA().verbose.logPair(i, "Network upload failed. Will retry later. code, error", th);
            LongPreference lastFailureTime = service.uploadState.lastFailureTime;
            ((WallClock) service.zzax()).getClass();
            lastFailureTime.set(System.currentTimeMillis());
            // 503 and 429 also record a throttle time alongside the failure time.
            if (i == 503 || i == 429) {
                LongPreference lastThrottledTime = service.uploadState.lastThrottledTime;
                ((WallClock) service.zzax()).getClass();
                lastThrottledTime.set(System.currentTimeMillis());
            }
            MeasurementDatabase failedDatabase = service.database;
            MeasurementService.requireInitialized(failedDatabase);
            failedDatabase.onUploadFailed(list);
            service.scheduleUpload();
        } finally {
            service.uploading = false;
            service.afterUpload();
        }
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized TaskDispatcher getInstance() {
        if (instance == null) {
            instance = new TaskDispatcher(0);
        }
        return instance;
    }

    @Override
    public final Object then(Task task) {
        RpcClient rpcClient = (RpcClient) this.primary;
        Bundle bundle = (Bundle) this.secondary;
        rpcClient.getClass();
        if (task.isSuccessful()) {
            Bundle bundle2 = (Bundle) task.getResult();
            if (bundle2 != null) {
                if (bundle2.containsKey("google.messenger")) {
                    return rpcClient.send(bundle).onSuccessTask(Runnable::run, com.google.gson.internal.f.b);
                }
            }
        }
        return task;
    }

    public final void clear() {
        this.primary = null;
        this.secondary = null;
    }

    @Override
    public final String zza(String str) {
        Map map = (Map) ((ConfigStore) this.secondary).configs.getOrDefault((String) this.primary, null);
        return (map == null || !map.containsKey(str)) ? null : (String) map.get(str);
    }

    /**
     * The first assignment is overwritten; the slots end up as the given string and a new empty
     * Bundle.
     */
    public TaskDispatcher(String str) {
        this.secondary = null;
        this.primary = str;
        this.secondary = new Bundle();
    }

    public TaskDispatcher(h1_2 owner, AlertDialog alertDialog) {
        this.secondary = owner;
        this.primary = alertDialog;
    }

    public TaskDispatcher(ConfigHolder configHolder, String str) {
        this.secondary = configHolder;
        this.primary = str;
    }

    public TaskDispatcher(RpcClient rpcClient, Bundle bundle) {
        this.primary = rpcClient;
        this.secondary = bundle;
    }

    /**
     * Here both slots hold separate AtomicInteger counters starting at 0.
     */
    public TaskDispatcher() {
        this.primary = new AtomicInteger();
        this.secondary = new AtomicInteger();
    }
}
