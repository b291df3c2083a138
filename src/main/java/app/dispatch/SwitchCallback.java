package app.dispatch;

import android.content.res.Resources;
// Library internals merged in by the shrinker (Firebase Crashlytics and Remote Config logging): no app code reaches this; kept as written, not compiled.
/*
import android.util.Log;
*/
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.gms.tasks.Continuation;
// Library internals merged in by the shrinker (Firebase Storage): no app code reaches this; kept as written, not compiled.
/*
import com.google.android.gms.tasks.OnCompleteListener;
*/
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
// Library internals merged in by the shrinker (Firebase Remote Config, myTarget): no app code reaches this; kept as written, not compiled.
/*
import com.google.android.gms.tasks.Tasks;
import com.my.target.j0_2;
*/

import com.chad.library.adapter.base.BaseQuickAdapter;

// Library internals merged in by the shrinker (myTarget): no app code reaches this; kept as written, not compiled.
/*
import adhandlers.AdHandler;

import renbezo.view.AdError;
import renbezo.view.AdResponse;
import renbezo.view.BannerSection;
*/

import app.helper.AppHelper;

// Library internals merged in by the shrinker (myTarget callbacks, Firebase Remote Config): no app code reaches this; kept as written, not compiled.
/*
import callbacks.CallbackHub;

import config.ConfigClient;

import configstore.ConfigCache;
import configstore.ConfigContainer;
*/

import kotlin.jvm.internal.Intrinsics;

// Library internals merged in by the shrinker (Firebase Crashlytics): no app code reaches this; kept as written, not compiled.
/*
import crash.NativeComponent;
import crash.NativeComponentProxy;

import deferred.DeferredValue;
import deferred.ValueProvider;
*/

import app.dialog2.InputDialog;
import app.dialog2.PickerDialog;

// Library internals merged in by the shrinker (Firebase Remote Config ABT, Firebase datatransport): no app code reaches this; kept as written, not compiled.
/*
import experiments.ExperimentException;
import experiments.ExperimentManager;

import guard.SyncGuard;
*/

import app.handlers.NoteInputListener;
import app.handlers.ReminderSmartSkipCallback;

// BaseRecyclerViewAdapterHelper's item-click listener under its shrunk alias (BaseQuickAdapter.OnItemClickListener now): kept as written, not compiled.
/*
import itemclick.ItemClickListener;
*/

import app.dao.TimeUtils;

// Library internals merged in by the shrinker (ExoPlayer listener set): no app code reaches this; kept as written, not compiled.
/*
import listeners.ListenerGroup;

import playback.PlaybackHost;
import playback.PlaybackState;
*/

import app.ui.rows.IconTextRowItem;

import rowbase.RowActionCallback;
import rowbase.RowDescriptor;

import kotlin.jvm.internal.Ref;

import dates.DateUtils;

// Library internals merged in by the shrinker (Firebase datatransport, ExoPlayer listener set): no app code reaches this; kept as written, not compiled.
/*
import work.WorkItem;

import java.util.Iterator;
import java.util.List;
*/
import java.util.regex.Pattern;

// Library internals merged in by the shrinker (Firebase Remote Config): no app code reaches this; kept as written, not compiled.
/*
import org.json.JSONArray;
import org.json.JSONException;
*/

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.data.Cups;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.EditCupActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.MyProfileActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.ReminderActivity;

public final class SwitchCallback implements Continuation, BaseQuickAdapter.OnItemClickListener, RowActionCallback {
   public final int type;
   public final Object target;

   public SwitchCallback(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   // Library internals merged in by the shrinker (Firebase Crashlytics): no app code reaches this; kept as written, not compiled.
   /*
   @Override
   public final void onNativeComponentAvailable(ValueProvider provider) {
      NativeComponentProxy proxy = (NativeComponentProxy)this.target;
      if (Log.isLoggable("FirebaseCrashlytics", 3)) {
         Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
      }

      NativeComponent component = (NativeComponent)provider.get();
      proxy.component.set(component);
   }
   */

   // Library internals merged in by the shrinker (Firebase Storage): no app code reaches this; kept as written, not compiled.
   /*
   @Override
   public final void c(Object listenerObject, com.google.firebase.storage.q.a_2 snapshot) {
      com.google.firebase.storage.q task = (com.google.firebase.storage.q)this.target;
      OnCompleteListener listener = (OnCompleteListener)listenerObject;
      com.google.firebase.storage.r_2.c.b(task);
      listener.onComplete(task);
   }
   */

   /**
    * Обрабатывает выбор новой иконки стакана.
    * Проверяет, отличается ли выбранная иконка от текущей, и при необходимости обновляет её.
    */
   @Override
	public final void onItemClick(BaseQuickAdapter cuts, View view, int position) {
		EditCupActivity activity = (EditCupActivity) this.target;
		AppHelper.decode("", "");

		Object item = cuts.getData().get(position);
		String cutIcon = (String) item;

		boolean iconChanged;
		Cups cup = activity.cup;
		if (cup != null) {
			iconChanged = !Intrinsics.areEqual(cup.getIcon(), cutIcon);
		} else {
			Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decode("", ""));
			throw null;
		}

		if (iconChanged) {
			Cups cup2 = activity.cup;
			if (cup2 != null) {
				cup2.setIcon(cutIcon);
				ImageView imageView = (ImageView) activity.getView(R.id.iv_cup_icon);
				Resources resources = AppHelper.getAppContext().getResources();
				Cups cup3 = activity.cup;
				if (cup3 == null) {
					Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decode("", ""));
					throw null;
				}
				int identifier = resources.getIdentifier(
						cup3.getIcon(),
						AppHelper.decode("", ""),
						AppHelper.getAppContext().getPackageName()
				);
				imageView.setImageResource(identifier);

				cuts.notifyDataSetChanged();
			} else {
				Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decode("", ""));
				throw null;
			}
		}
	}

   @Override
   public final void onAction() {
      switch (this.type) {
         case 9:
            MyProfileActivity profileActivity = (MyProfileActivity)this.target;
            RowDescriptor row = profileActivity.getContainerView().getRowDescriptor(R.id.profile_nickname);
            IconTextRowItem rowItem = (IconTextRowItem)row;
            Ref.ObjectRef dialogRef = new Ref.ObjectRef<>();
            InputDialog dialog = new InputDialog(profileActivity);
            dialogRef.element = dialog;
            String title = profileActivity.getResources().getString(R.string.nickname).trim();
            dialog.titleView.setText(title);
            String subtitle = rowItem.subtitle;
            int ordinal = dialog.inputType.ordinal();
            EditText editText = dialog.inputView;
            // the second input type gets the text cleaned by the pattern first
            if (ordinal != 0) {
               if (ordinal == 1) {
                  subtitle = Pattern.compile(AppHelper.decode("", "")).matcher(subtitle).replaceAll("").trim();
                  editText.setText(subtitle);
                  editText.setSelection(editText.length());
               }
            } else {
               editText.setText(subtitle);
               editText.setSelection(editText.length());
            }
            dialog.selectAll = true;
            dialog.listener = new NoteInputListener(rowItem, profileActivity, dialogRef);
            dialog.show();
            return;
         default:
            ReminderActivity reminderActivity = (ReminderActivity)this.target;

            if (AppHelper.checkExactAlarmPermission(reminderActivity)) {
               long now = System.currentTimeMillis();
               // ignore taps that follow the previous one within 500 ms
               boolean clickAllowed;
               if (now - DateUtils.lastClickTime < 500L) {
                  clickAllowed = false;
               } else {
                  clickAllowed = true;
               }

               DateUtils.lastClickTime = now;

               if (clickAllowed) {
                  AppHelper.decode("", "");
                  if (TimeUtils.minuteLabels.isEmpty()) {
                     TimeUtils.minuteLabels = TimeUtils.buildMinuteLabels(reminderActivity);
                  }

                  String[] minuteArrayString = TimeUtils.minuteLabels.toArray(new String[0]);

                  PickerDialog reminderSkipTime = new PickerDialog(
                          reminderActivity,
                          minuteArrayString,
                          reminderActivity.interval);

                  String reminderSkipStr = reminderActivity.getResources().getString(R.string.reminder_smart_skip);

                  reminderSkipTime.setDialogTitle(reminderSkipStr);
                  reminderSkipTime.showWithCallback(new ReminderSmartSkipCallback(reminderActivity));
               }
            }
      }
   }

   // Library internals merged in by the shrinker (Firebase datatransport): no app code reaches this; kept as written, not compiled.
   /*
   @Override
   public final Object flushPending() {
      SessionDeps deps = (SessionDeps)this.target;
      Iterator iterator = deps.store.loadItems().iterator();

      while(iterator.hasNext()) {
         WorkItem item = (WorkItem)iterator.next();
         deps.listener.onProgress(item, 1);
      }

      return null;
   }
   */

   // Library internals merged in by the shrinker (ExoPlayer listener set): no app code reaches this; kept as written, not compiled.
   /*
   @Override
   public final void invoke(Object event) {
      switch (this.type) {
         case 1:
            PlaybackState state = (PlaybackState)this.target;
            PlaybackHost.Listener listener = (PlaybackHost.Listener)event;
            listener.onValueChanged(state.value);
            break;
         default:
            List list = (List)this.target;
            ((PlaybackHost.Listener)event).onListChanged(list);
      }

   }
   */

   @Override
   public final Object then(Task task) {
      boolean result;
      switch (this.type) {
         case 4:
            TaskCompletionSource source = (TaskCompletionSource)this.target;
            if (task.isSuccessful()) {
               source.setResult(task.getResult());
            } else if (task.getException() != null) {
               source.setException(task.getException());
            }

            return null;
         default:
            // Library internals merged in by the shrinker (Firebase Remote Config): no app code reaches this; kept as written, not compiled.
            /*
            ConfigClient client = (ConfigClient)this.target;
            result = task.isSuccessful();
            if (result) {
               ConfigCache cache = client.activatedConfigsCache;
               synchronized(cache) {
                  cache.cachedTask = Tasks.forResult(null);
               }

               cache.storageClient.clear();
               if (task.getResult() != null) {
                  JSONArray experiments = ((ConfigContainer)task.getResult()).experiments;
                  ExperimentManager manager = client.experimentManager;
                  if (manager != null) {
                     try {
                        manager.replaceAll(ConfigClient.parseExperiments(experiments));
                     } catch (JSONException e) {
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                     } catch (ExperimentException e) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e);
                     }
                  }
               } else {
                  Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
               }

               result = true;
            } else {
               result = false;
            }

            return Boolean.valueOf(result);
            */
            return null;
      }
   }

   // Library internals merged in by the shrinker (myTarget): no app code reaches this; kept as written, not compiled.
   /*
   @Override
   public final void handleCall(AdResponse response, AdError error) {
      ((AdHandler)this.target).handle((BannerSection)response, error);
   }
   */
}
