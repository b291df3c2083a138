/*
 * Runs one of five small jobs picked by kind, reading the job's receiver from target and its
 * inputs from arg1 and arg2. Each branch casts these Object fields to the types it needs, so the
 * caller must pair each kind with matching objects or a ClassCastException is thrown. Any kind
 * above 3 runs the default branch, which sends a tracking request.
 */
package app.background;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

import h9.DeviceInfo;

import i9.FrameListener;

import renbezo.view.EventSender;
import renbezo.view.TrackingRequest;

import oe.IntentProcessor;

import app.task.MediationLoader;
import app.task.TrackFormat;

import q8.Loader;

import s7.FormatExtras;

import vc.Message;
import vc.Payload;

public final class ArgsRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg1;
    public final Object arg2;

    public ArgsRunnable(Object target, Object arg1, Object arg2, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // The throw null raises a NullPointerException, so kind 0 never returns normally.
            case 0:
                ((PlaceholderTask) this.target).getClass();
                throw null;
            case 1:
                MediationLoader mediationLoader = (MediationLoader) this.target;
                Payload.Builder builder = (Payload.Builder) this.arg1;
                Loader.Callback callback = (Loader.Callback) this.arg2;
                // The getClass() call fails fast with a NullPointerException on a null loader,
                // before the message is built.
                mediationLoader.getClass();
                Message message = builder.build();
                mediationLoader.delegate.deliver(message, callback);
                return;
            case 2:
                FrameListener.Dispatcher dispatcher = (FrameListener.Dispatcher) this.target;
                TrackFormat format = (TrackFormat) this.arg1;
                FormatExtras extras = (FormatExtras) this.arg2;
                int sdkInt = DeviceInfo.sdkInt;
                FrameListener listener = dispatcher.listener;
                // The listener is told to prepare before it receives the new format and extras.
                listener.onPrepare();
                listener.onFormatChanged(format, extras);
                return;
            case 3:
                IntentProcessor processor = (IntentProcessor) this.target;
                Intent intent = (Intent) this.arg1;
                TaskCompletionSource source = (TaskCompletionSource) this.arg2;
                int defaultValue = IntentProcessor.DEFAULT_VALUE;
                processor.getClass();
                // The finally block completes the task source with a null result even if
                // handleIntent throws; that exception still leaves run().
                try {
                    processor.handleIntent(intent);
                } finally {
                    source.setResult(null);
                }
                return;
            default:
                EventSender eventSender = (EventSender) this.target;
                String str = (String) this.arg1;
                Context context = (Context) this.arg2;
                eventSender.getClass();
                // No request is sent when no URL can be resolved from the string.
                String url = EventSender.resolveUrl(str, true);
                if (url != null) {
                    new TrackingRequest().send(context, url, null, null);
                }
                return;
        }
    }
}
