package app.background;

import android.webkit.WebView;

import com.google.firebase.messaging.FirebaseMessaging;

import app.dao.CupsDao;
import app.dao.DrinksDao;
import app.dao.UserPreferences;

import util.AppUtils;

/* imports of the library-internal code kept in comments below
import renbezo.MediationLoader;
*/

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import controller.CupsListUpdate;

import java.util.ArrayList;
import java.util.Collections;

import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.DrinksEditActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.DrinksSelectActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.MyCupsActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.MyDrinksActivity;

public final class ActivityTask implements Runnable {
	
	public final int taskId;
	public final Object target;
	
	public ActivityTask( Object target, int taskId) {
		this.taskId = taskId;
		this.target = target;
	}

	@Override
	public final void run() {
		int taskId = this.taskId;
		switch (taskId) {
			case 0:
			case 1:
			case 2:
			case 3:
				return; // kinds 0-3 are library internals merged in by the shrinker (a Room placeholder, a log handler, Firebase Messaging's
				// auto-init, an ad web view's clean-up): no job posts them and their classes are not in the build; their code stays below,
				// out of the build
				/*
			case 0: {
				HistoryFragment historyFragment = ((HistoryFragment)this.target);
				historyFragment.getClass();
				Collections.emptyList();
				throw null;
			}
			case 1: {
				LogRecordHandler logRecordHandler  = (LogRecordHandler)this.target;
				logRecordHandler.getClass();
				throw null;
			}
			case 2: {
				FirebaseMessaging messaging = (FirebaseMessaging)this.target;
				FirebaseMessaging.a_2 autoInit = messaging.g;
				boolean enabled;
				synchronized (autoInit) {
					autoInit.a();
					Boolean flag = autoInit.c;
					if (flag != null) {
						enabled = flag.booleanValue();
					} else {
						enabled = autoInit.this$0.a.j();
					}
				}

				if (enabled) {
					messaging.f();
				}
				break;
			}
			case 3: {
				WebView webView = ((MediationLoader)this.target).webView;
				if (webView != null) {
					try {
						webView.destroy();
					} catch (Throwable e) {
						MediationLoader.reportError(e);
					}
				}

				return;
			}
				*/
			case 4: {
				DrinksEditActivity activity = (DrinksEditActivity)this.target;
				Intrinsics.checkNotNullParameter(activity, AppUtils.decode("", ""));
				DrinksDao drinksDao = activity.drinksDao;
				if (drinksDao != null) {
					UserPreferences mPref = UserPreferences.INSTANCE;
					activity.selectedDrinks = drinksDao.getDrinkById(mPref.getDrinkTypeId());
					activity.volume = mPref.getCapacity();
				} else {
					Intrinsics.throwUninitializedPropertyAccessException(AppUtils.decode("", ""));
					throw null;
				}

				return;
			}
			case 5: {
				DrinksSelectActivity activity = (DrinksSelectActivity)this.target;
				Intrinsics.checkNotNullParameter(activity, AppUtils.decode("", ""));
				DrinksDao drinksDao1 = activity.drinksDao;
				ArrayList activeDrinks;
				if (drinksDao1 != null) {
					activeDrinks = drinksDao1.getDrinksByActive(true);
				} else {
					Intrinsics.throwUninitializedPropertyAccessException(AppUtils.decode("", ""));
					throw null;
				}

				DrinksDao drinksDao2 = activity.drinksDao;
				if (drinksDao2 != null) {
					activity.selectedDrink = drinksDao2.getDrinkById(UserPreferences.INSTANCE.getDrinkTypeId());
					activity.drinkList.addAll(activeDrinks);
					activity.runOnUiThread(new DispatchTask(activity, 5));
				} else {
					Intrinsics.throwUninitializedPropertyAccessException(AppUtils.decode("", ""));
					throw null;
				}
				break;
			}
			case 6: {
				MyCupsActivity activity = (MyCupsActivity)this.target;
				Intrinsics.checkNotNullParameter(activity, AppUtils.decode("", ""));
				ObjectRef cupObject = new ObjectRef();
				CupsDao viewModel = activity.viewModel;
				if (viewModel != null) {
					cupObject.element = viewModel.getAll();
					activity.runOnUiThread(new CupsListUpdate(5, activity, cupObject));
				} else {
					Intrinsics.throwUninitializedPropertyAccessException(AppUtils.decode("", ""));
					throw null;
				}
				break;
			}
			default: {
				MyDrinksActivity activity = (MyDrinksActivity)this.target;
				Intrinsics.checkNotNullParameter(activity, AppUtils.decode("", ""));
				ObjectRef activeDrinks = new ObjectRef();
				DrinksDao drinksDao = activity.drinksDao;
				if (drinksDao != null) {
					activeDrinks.element = drinksDao.getDrinksByActive(true);
					ObjectRef inactiveDrinks = new ObjectRef();
					DrinksDao drinksDao2 = activity.drinksDao;
					if (drinksDao2 != null) {
						inactiveDrinks.element = drinksDao2.getDrinksByActive(false);
						activity.runOnUiThread(new ArgTask(activity, activeDrinks, inactiveDrinks, 5));
					} else {
						Intrinsics.throwUninitializedPropertyAccessException(AppUtils.decode("", ""));
						throw null;
					}
				} else {
					Intrinsics.throwUninitializedPropertyAccessException(AppUtils.decode("", ""));
					throw null;
				}
				break;
			}
		}
	}
	
}
