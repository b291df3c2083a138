/*
 * Runs one of several jobs chosen by an integer kind, each reading data from a DAO, a repository
 * or UserPreferences on the calling thread and then handing the result to the main thread through
 * runOnUiThread or a Handler on the main looper. The target is cast by kind, so the caller must
 * pair each kind with the matching object type, or the cast throws ClassCastException. Most jobs
 * read DAO or adapter fields on the target, which must already be set, or the
 * uninitialized-property exception is thrown. Kinds 0-4 return at once, kinds 5-11 load or reorder
 * data for a screen, and every other kind updates the recent-drinks list kept in UserPreferences.
 */
package app.background;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.gson.GsonBuilder;

import app.history.AchievementFragment;
import app.history.HistoryDayFragment;
import app.history.TodayFragment;

import app.dao.AchievementDao;
import app.dao.CupsDao;
import app.dao.DrinksDao;
import app.dao.UserPreferences;
import app.dao.WaterRecordDao;


import util.AppUtils;

import picker.PickerValues;

/* imports of the library-internal code kept in comments below
import renbezo.AdPanel;
import renbezo.RenbezoRegistry;
import renbezo.RenbezoSetup;
import renbezo.FingerprintDataProvider;
import renbezo.ThreadUtils;
*/

import analytics.Analytics;

import kotlin.collections.ArraysKt;

import adapter.CupsAdapter;

import kotlin.jvm.internal.Ref.FloatRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

/* imports of the library-internal code kept in comments below
import prefs.PrefsListWriter;
*/

import ui.AchievementListUpdate;
/* imports of the library-internal code kept in comments below
import ui.SettingsCache;
*/

import kotlin.reflect.KProperty;

/* imports of the library-internal code kept in comments below
import lists.DrinksListUpdate;
*/

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import britetro.watertracker.waterreminder.drinkwaterapp.data.Achievement;
import britetro.watertracker.waterreminder.drinkwaterapp.data.Cups;
import britetro.watertracker.waterreminder.drinkwaterapp.data.CupsRepository;
import britetro.watertracker.waterreminder.drinkwaterapp.data.Drinks;
import britetro.watertracker.waterreminder.drinkwaterapp.data.WaterRecord;
import britetro.watertracker.waterreminder.drinkwaterapp.data.WaterRecordRepository;
import britetro.watertracker.waterreminder.drinkwaterapp.model.RecentType;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.EditDrinksActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.HistoryDetailActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.MyCupsActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.MyDrinksActivity;

/**
 * Both fields are final and set once in the constructor, so one instance always runs the same job
 * on the same target, and all DAO work happens on whichever thread calls run().
 */
public final class BackgroundTask implements Runnable {
   
   /**
    * Selects the branch in run(): 5 through 11 pick a screen job, and any value outside 0-11 falls
    * to the default branch that records a recent drink.
    */
   public final int taskId;
   
   /**
    * An activity or fragment for kinds 5-11; for the default branch, a Kotlin ObjectRef whose
    * element is a Drinks.
    */
   public final Object target;
 
   public BackgroundTask( Object target, int taskId) {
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
         case 4:
            return; // kinds 0-4 are library internals merged in by the shrinker (a Room placeholder, a settings cache, a preference list
            // writer, myTarget's banner animation and device-data collection): no job posts them and their classes are not in the build;
            // their code stays below, out of the build
            /*
         case 0:
            ((HistoryFragment)this.target).getClass();
            Collections.emptyList();
            throw  null;
         case 1:
            ((SettingsCache) this.target).refresh();
            break;
         case 2: {
            PrefsListWriter writer = (PrefsListWriter)this.target;
            synchronized (writer.values) {
               SharedPreferences.Editor editor = writer.prefs.edit();
               String key = writer.key;
               StringBuilder builder = new StringBuilder();
               for (String value : writer.values) {
                  builder.append(value);
                  builder.append(writer.separator);
               }
               editor.putString(key, builder.toString()).commit();
            }
            break;
         }
         case 3: {
            com.my.target.c_2 banner = (com.my.target.c_2) this.target;
            View[] views = new View[]{banner.q};
            AdPanel panel = banner.e;
            if (panel.getVisibility() == View.VISIBLE) {
               panel.animateViews(0, views);
            }
            break;
         }
         case 4: {
            Context context = (Context)this.target;
            RenbezoSetup.init(context);
            FingerprintDataProvider provider = FingerprintDataProvider.INSTANCE;
            provider.getClass();
            if (ThreadUtils.isMainThread()) {
               AppUtils.log((String)null, "FingerprintDataProvider: You must not call collectData method from main thread");
            } else {
               provider.deviceInfo.collect(context);
               provider.accountInfo.collectAsync(context);
               provider.locationInfo.collect(context);
               provider.networkInfo.collect(context);
            }

            RenbezoRegistry.register(context);
            break;
         }
            */
         case 5: {
            // The whole job is delegated to refreshList(true) on the activity.
            EditDrinksActivity activity = (EditDrinksActivity) this.target;
            Intrinsics.checkNotNullParameter(activity, AppUtils.decode("", ""));
            activity.refreshList(true);
            break;
         }
         case 6: {
            HistoryDetailActivity activity = (HistoryDetailActivity) this.target;
            Intrinsics.checkNotNullParameter(activity, AppUtils.decode("", ""));
            // The ObjectRef wrapper lets the list read here travel to the runnable that runs later
            // on the UI thread.
            ObjectRef records = new ObjectRef();
            WaterRecordDao recordDao = activity.recordDao;
            if (recordDao != null) {
               records.element = recordDao.getRecords(false);
               // RootCheckRunnable kind 8 receives the activity and the record holder and applies
               // the list on the UI thread.
               activity.runOnUiThread(new RootCheckRunnable(8, activity, records));
            } else {
               Intrinsics.throwUninitializedPropertyAccessException(AppUtils.decode("", ""));
               throw null;
            }
            break;
         }
         case 7: {
            MyCupsActivity activity = (MyCupsActivity) this.target;
            Intrinsics.checkNotNullParameter(activity, AppUtils.decode("", ""));
            CupsAdapter adapter = activity.adapter;
            if (adapter != null) {
               // The counter grows on every iteration, including those that skip the write, so it
               // always equals the item's index in adapter.items; for items with stored locations
               // 0, 2, 1, the first is left alone and the other two are rewritten as 1 and 2.
               int location = 0;

               // store each cup's position in the list as its location
               for (Iterator<Cups> iterator = adapter.items.iterator(); iterator.hasNext(); location++) {
                  Cups cups = iterator.next();
                  // Only cups whose stored location differs from their position are written, so an
                  // unchanged order causes no DAO updates.
                  if (cups.getLocation() != location) {
                     cups.setLocation(location);
                     // Each update holds the CupsRepository class lock, so it cannot interleave
                     // with other blocks that lock the same class object.
                     synchronized (CupsRepository.class) {
                        CupsDao dao = activity.viewModel;
                        if (dao != null) {
                           AppUtils.decode("", "");
                           dao.update(cups);
                        } else {
                           Intrinsics.throwUninitializedPropertyAccessException(AppUtils.decode("", ""));
                           throw null;
                        }
                     }
                  }
               }

               CupsDao viewModel = activity.viewModel;
               if (viewModel != null) {
                  // After the reorder, the number of cups returned by getAll() is sent as the
                  // analytics event's value.
                  String count = String.valueOf(viewModel.getAll().size());
                  Analytics.logEvent(AppUtils.decode("", ""), count);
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
         case 8: {
            MyDrinksActivity activity = (MyDrinksActivity) this.target;
            Intrinsics.checkNotNullParameter(activity, AppUtils.decode("", ""));
            // The active drinks are read first, then the inactive ones, both on this thread;
            // ArgTask kind 5 then passes both lists to the adapter's refresh on the UI thread.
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
         case 9: {
            AchievementFragment fragment = (AchievementFragment) this.target;
            Intrinsics.checkNotNullParameter(fragment, AppUtils.decode("", ""));
            ObjectRef all = new ObjectRef();
            AchievementDao repository = fragment.repository;
            if (repository != null) {
               // The full achievement list and the reached subset from findByReach(true) are both
               // loaded before grouping.
               all.element = repository.getAll();
               ObjectRef reached = new ObjectRef();
               AchievementDao repository2 = fragment.repository;
               if (repository2 != null) {
                  reached.element = repository2.findByReach(true);
                  ObjectRef grouped = new ObjectRef();
                  // A LinkedHashMap keeps the types in order of first appearance in getAll();
                  // types X, Y, X give keys X then Y, with X's list holding two achievements.
                  grouped.element = new LinkedHashMap();
                  Iterator iterator = ((List)all.element).iterator();

                  // group the achievements by their type
                  while(iterator.hasNext()) {
                     Achievement achievement = (Achievement)iterator.next();
                     if (((Map)grouped.element).containsKey(achievement.getType())) {
                        Object group = ((Map)grouped.element).get(achievement.getType());
                        // The key was just found, and every value put into the map is a new
                        // non-empty list, so this check only guards the cast.
                        Intrinsics.checkNotNull(group, AppUtils.decode("", ""));
                        ((ArrayList)group).add(achievement);
                     } else {
                        ArrayList group = new ArrayList();
                        group.add(achievement);
                        ((Map)grouped.element).put(achievement.getType(), group);
                     }
                  }

                  Looper mainLooper = Looper.getMainLooper();
                  // AchievementListUpdate kind 1 receives the grouped map, the reached list and
                  // the full list on the main thread.
                  new Handler(mainLooper).post(new AchievementListUpdate(fragment, grouped, reached, all, 1));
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
         case 10: {
            HistoryDayFragment fragment = (HistoryDayFragment) this.target;
            Intrinsics.checkNotNullParameter(fragment, AppUtils.decode("", ""));
            // The query uses the repository singleton and the application context instead of a
            // fragment field, so this branch has no uninitialized-DAO check; the range comes from
            // the fragment's rangeStart and rangeEnd.
            List records = WaterRecordRepository.Companion.getInstance(AppUtils.getAppContext()).getWaterRecordDao()
                  .getRecordsBetween(fragment.rangeStart, fragment.rangeEnd, false);
            // The total starts at 0 and stays 0 for an empty range; records of 250 and 300 give
            // 550.0.
            FloatRef total = new FloatRef();
            Iterator iterator = records.iterator();

            while(iterator.hasNext()) {
               WaterRecord record = (WaterRecord)iterator.next();
               total.element += (float)record.getWater();
            }

            Looper mainLooper = Looper.getMainLooper();
            // DispatchTask kind 5 receives the FloatRef holding the sum on the main thread.
            new Handler(mainLooper).post(new app.dispatch.DispatchTask(5, fragment, total));
            break;
         }
         case 11: {
            TodayFragment fragment = (TodayFragment) this.target;
            Intrinsics.checkNotNullParameter(fragment, AppUtils.decode("", ""));
            ObjectRef drink = new ObjectRef();
            DrinksDao drinkDao = fragment.drinkDao;
            if (drinkDao != null) {
               // The drink matching the stored drink type id is looked up here and passed to
               // DispatchTask kind 6 on the main thread.
               drink.element = drinkDao.getDrinkById(UserPreferences.INSTANCE.getDrinkTypeId());
               Looper mainLooper = Looper.getMainLooper();
               new Handler(mainLooper).post(new app.dispatch.DispatchTask(6, fragment, drink));
            } else {
               Intrinsics.throwUninitializedPropertyAccessException(AppUtils.decode("", ""));
               throw null;
            }
            break;
         }
         default: {
            ObjectRef drinksRef = (ObjectRef) this.target;
            Intrinsics.checkNotNullParameter(drinksRef, AppUtils.decode("", ""));
            Integer id = ((Drinks)drinksRef.element).getId();
            // A drink with no id is recorded as id 1.
            int drinksId = id != null ? id.intValue() : 1;

            UserPreferences preferences = UserPreferences.INSTANCE;
            long capacity = preferences.getCapacity();
            KProperty<Object> cupsProperty = UserPreferences.propertyDelegates[9];
            // The cup id is read through delegate index 9 of propertyDelegates instead of a
            // getter.
            int cupsId = ((Number) UserPreferences.cupsId.getValue(preferences, cupsProperty)).intValue();
            // The candidate entry combines the drink id, the current capacity and the current cup
            // id.
            RecentType type = new RecentType(drinksId, capacity, cupsId);
            Object entry = type;
            AppUtils.decode("", "");

            // move a matching entry to the front, otherwise keep at most ten entries
            ArrayList list = PickerValues.getRecentTypes();
            // Entries match on capacity and drink id only, with cupsId ignored; a match is removed
            // and reused, so it keeps its old cup id and moves to the front. With no match, a list
            // of ten or more is cut to its first nine, so after the prepend it holds exactly ten;
            // eleven entries with no match become ten.
            if (list.size() > 0) {
               Iterator iterator = list.iterator();
               int index = 0;
               while (true) {
                  if (!iterator.hasNext()) {
                     if (list.size() >= 10) {
                        List head = list.subList(0, 9);
                        Intrinsics.checkNotNullExpressionValue(head, AppUtils.decode("", ""));
                        // The head is copied into an array before clear() because subList is a
                        // view backed by the list, and clearing the list first would leave the
                        // view unusable.
                        RecentType[] types = (RecentType[]) ((Collection) head).toArray(new RecentType[0]);
                        list.clear();
                        Intrinsics.checkNotNullParameter(types, "elements");
                        list.addAll((Collection) ArraysKt.asList(types));
                     }
                     break;
                  }
                  int nextIndex = index + 1;
                  RecentType existing = (RecentType) iterator.next();
                  if (existing.getCapacity() == type.getCapacity() && existing.getDrinksId() == type.getDrinksId()) {
                     entry = list.remove(index);
                     break;
                  }
                  index = nextIndex;
               }
            }
            // Whether moved or new, the entry always ends up at index 0, so the list runs from
            // most recent to oldest.
            list.add(0, entry);
            if (!list.isEmpty()) {
               // The list is stored as JSON through delegate index 24, the recentTypes preference,
               // replacing the previous value.
               String json = new GsonBuilder().create().toJson(list);
               UserPreferences prefs = UserPreferences.INSTANCE;
               Intrinsics.checkNotNullExpressionValue(json, AppUtils.decode("", ""));
               prefs.getClass();
               AppUtils.decode("", "");
               UserPreferences.recentTypes.setValue(prefs, UserPreferences.propertyDelegates[24], json);
            }
            break;
         }
      }

   }
}
