/*
 * Holds two untyped slots, payload and extra, whose contents depend on which constructor filled
 * them. The options are a measurement interceptor and service, a text string, a string with a hash
 * map, a map holder, or a byte buffer with its data stream. forwardEvent uses only the interceptor
 * pair, passing each event on and logging a RemoteException through the service. getText and
 * getMap cast the slots back without checks.
 */
package app.background;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzci;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.HashMap;
import java.util.Map;

import tracking.AppServices;
import tracking.EventListener;
import tracking.LoggerHolder;
import tracking.MapHolder;

public final class EventForwarder implements EventListener {
    public Object payload;
    public Object extra;

    @Override
    public final void forwardEvent(String origin, String name, Bundle params, long timestamp) {
        try {
            ((zzci) payload).zze(origin, name, params, timestamp);
        } catch (RemoteException e) {
            // A failed event is dropped. The error is logged only when the service's app services
            // field is set, and checkInitialized runs before the logger is used.
            AppMeasurementDynamiteService service = (AppMeasurementDynamiteService) extra;
            AppServices appServices = service.a;
            if (appServices != null) {
                LoggerHolder loggerHolder = appServices.logger;
                AppServices.checkInitialized(loggerHolder);
                loggerHolder.errorLog.log(e, "Event interceptor threw exception");
            }
        }
    }


    public EventForwarder(AppMeasurementDynamiteService appMeasurementDynamiteService, zzci zzciVar) {
        this.extra = appMeasurementDynamiteService;
        this.payload = zzciVar;
    }

    public EventForwarder(String url) {
        this.payload = url;
    }

    public final String getText() {
        return (String) payload;
    }

    public EventForwarder(String str, HashMap hashMap) {
        this.payload = str;
        this.extra = hashMap;
    }

    public EventForwarder(MapHolder holder) {
        extra = holder;
    }

    public final Map getMap() {
        return (Map) extra;
    }

    public EventForwarder(int mode) {
        // Only mode 2 sets up the byte buffer and its data stream
        if (mode != 2) {
            return;
        }
        // 512 is only the initial capacity. The stream in extra writes into this buffer, which
        // grows as needed.
        payload = new ByteArrayOutputStream(512);
        extra = new DataOutputStream((ByteArrayOutputStream) payload);
    }
}
