/*
 * Bundles unrelated callbacks in one class: each interface method casts the three fields to its
 * own types, so an instance works only for the method matching the objects it was built with, and
 * any other call throws ClassCastException. The callbacks forward an ad result to a loader's
 * listener on the main thread, persist and schedule an event, fire a listener event, store a
 * fetched messaging token and announce it when it changed, and open the config update connection
 * once an auth token and an installation ID are both ready.
 */
package app.scheduling;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.a_2;
import com.google.firebase.remoteconfig.internal.d_2;
import com.my.target.j0_2;
import com.my.target.k1_2;

import g6.Destination;
import g6.EventBase;

import h9.ListenerSet;

import ie.AuthToken;

import java.io.IOException;
import java.net.HttpURLConnection;

import renbezo.view.AdError;
import renbezo.view.AdResponse;
import renbezo.view.MainThread;

import o6.SyncGuard;

import oe.IntentProcessor;

import q7.EventListener;

import re.ConfigConnectionException;

import app.background.CallbackRunnable;

import app.helper.ServiceLocator;

public final class ContinuationCallback implements SyncGuard.GuardedTask, j0_2.b_2, ListenerSet.Event, SuccessContinuation, Continuation
{
	public final Object owner;
	public final Object input;
	public final Object extra;

	/**
	 * Runs the waterfall's c step with the context first, then delivers the result only if the
	 * loader still has a listener. On the main thread the listener is called directly and then
	 * cleared, so it fires once; on any other thread the delivery is posted to the main thread.
	 */
	@Override
	public final void f(AdResponse adResponse, AdError ad)
	{
		j0_2 loader = (j0_2)owner;
		k1_2 adWaterfall = (k1_2)input;
		Context context = (Context)extra;
		// Fails with NullPointerException here if the loader is null.
		loader.getClass();
		adWaterfall.c(context);
		if (loader.d == null) return;
		if (Looper.myLooper() == Looper.getMainLooper())
		{
			loader.d.f(adResponse, ad);
			loader.d = null;
		}
		else {
			MainThread.post(new CallbackRunnable(loader, adResponse, ad, 2));
		}
	}

	/**
	 * Persists the event for the destination, then asks the event store to schedule that
	 * destination; null is returned because the guarded task has no result.
	 */
	@Override
	public final Object execute()
	{
		DefaultScheduler defaultScheduler = (DefaultScheduler)owner;
		Destination destination = (Destination)input;
		EventBase event = (EventBase)extra;
		defaultScheduler.guard.persist(destination, event);
		defaultScheduler.eventStore.schedule(destination, 1);
		return null;
	}

	/**
	 * Adapts the listener set to the event by calling onEvent on each listener passed in.
	 */
	@Override
	public final void invoke(Object o)
	{
		((EventListener)o).onEvent();
	}

	/**
	 * Receives the fetched token and stores it, encoded with the app version and current time,
	 * under prefix + "|T|" + input + "|*"; for the default app the prefix is empty, so input "x"
	 * gives "|T|x|*". The write is skipped if encoding returns null, and the task resolves to the
	 * token either way.
	 */
	@Override
	public final Task then(Object o)
	{
		FirebaseMessaging firebaseMessaging = (FirebaseMessaging)owner;
		String str = (String)input;
		a_2.a_3 savedToken = (a_2.a_3)extra;
		String str2 = (String)o;
		a_2 store = FirebaseMessaging.c(firebaseMessaging.d);
		ServiceLocator serviceLocator = firebaseMessaging.a;
		serviceLocator.checkState();
		String prefix = "[DEFAULT]".equals(serviceLocator.name) ? "" : serviceLocator.getKeyPrefix();
		String appVersion = firebaseMessaging.k.a();
		// Holding the store's lock while committing keeps writes to the same store from
		// interleaving.
		synchronized (store) {
			String encoded = a_2.a_3.a(str2, appVersion, System.currentTimeMillis());
			if (encoded != null) {
				SharedPreferences.Editor edit = store.a.edit();
				edit.putString(prefix + "|T|" + str + "|*", encoded);
				edit.commit();
			}
		}
		// A null or different saved token counts as a change, and only then, and only for the
		// default app, is the NEW_TOKEN intent processed.
		if (savedToken != null && str2.equals(savedToken.a)) {
			return Tasks.forResult(str2);
		}
		ServiceLocator serviceLocator2 = firebaseMessaging.a;
		serviceLocator2.checkState();
		if ("[DEFAULT]".equals(serviceLocator2.name)) {
			if (Log.isLoggable("FirebaseMessaging", 3)) {
				serviceLocator2.checkState();
				Log.d("FirebaseMessaging", "Invoking onNewToken for app: " + serviceLocator2.name);
			}
			Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN");
			intent.putExtra("token", str2);
			new IntentProcessor(firebaseMessaging.d).process(intent);
		}
		return Tasks.forResult(str2);
	}

	/**
	 * Checks the auth token task before the ID task, so when both fail the auth error is reported.
	 * With both successful it opens and configures the connection, and an IOException becomes a
	 * failed task.
	 */
	@Override
	public final Object then(Task task)
	{
		d_2 client = (d_2)owner;
		Task task2 = (Task)input;
		Task task3 = (Task)extra;
		int[] iArr = d_2.p;
		client.getClass();
		ConfigConnectionException exception;
		if (!task2.isSuccessful()) {
			exception = new ConfigConnectionException("Firebase Installations failed to get installation auth token for config update listener connection.", task2.getException());
		}
		else if (task3.isSuccessful()) {
			try {
				HttpURLConnection httpURLConnection = (HttpURLConnection)client.c().openConnection();
				String token = ((AuthToken)task2.getResult()).getToken();
				client.j(httpURLConnection, (String)task3.getResult(), token);
				return Tasks.forResult(httpURLConnection);
			} catch (IOException e) {
				return Tasks.forException(new ConfigConnectionException("Failed to open HTTP stream connection", e));
			}
		}
		else {
			exception = new ConfigConnectionException("Firebase Installations failed to get installation ID for config update listener connection.", task3.getException());
		}
		return Tasks.forException(exception);
	}

    public ContinuationCallback(Object owner, Object input, Object something) {
        this.owner = owner;
        this.input = input;
        this.extra = something;
    }
}
