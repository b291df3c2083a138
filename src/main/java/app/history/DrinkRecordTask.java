/*
 * Runs one of two drink jobs for a TodayFragment, chosen by mode. Mode 0 records a drink of the
 * selected type and capacity. Any other mode waits a second, then logs an analytics event
 * describing today's records. Both jobs read the fragment's drinkDao and recordDao, which must be
 * set before run, and read the drink type and capacity from UserPreferences. logTodayRecords
 * blocks its thread with SystemClock.sleep, and recordDrink posts its UI work to the main looper.
 */
package app.history;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.zaldadex.workout.waterplan.data.WaterPlanPreferences;

import java.util.List;

import analytics.Analytics;
import app.background.BackgroundTask;
import app.callbacks.IndexedRunnable;
import app.dao.DrinksDao;
import app.dao.UnitFormatter;
import app.dao.UserPreferences;
import app.dao.WaterRecordDao;
import dates.DateUtils;
import app.helper.AppHelper;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import britetro.watertracker.waterreminder.drinkwaterapp.data.Drinks;
import britetro.watertracker.waterreminder.drinkwaterapp.data.WaterRecord;
import britetro.watertracker.waterreminder.drinkwaterapp.data.WaterRecordRepository;

public final class DrinkRecordTask implements Runnable {
   public final int mode;
   public final TodayFragment owner;

   @Override
   public void run() {
      switch (mode) {
         case 0:
            recordDrink(); return;

         default:
            logTodayRecords(); return;
      }
   }

   public DrinkRecordTask(TodayFragment owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   private void recordDrink() {
      TodayFragment fragment = this.owner;
      int defaultIndex = TodayFragment.DEFAULT_INDEX;
      Intrinsics.checkNotNullParameter(fragment, AppHelper.decodeString("", ""));
      Ref.ObjectRef<Drinks> drinkRef = new Ref.ObjectRef<>();

      DrinksDao drinkDao = fragment.drinkDao;
      // A missing dao fails fast with Kotlin's uninitialized-property exception; the throw null
      // after it is never reached.
      if (drinkDao == null) {
         Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
         throw null;
      }

      UserPreferences preferences = UserPreferences.INSTANCE;

      drinkRef.element = drinkDao.getDrinkById(preferences.getDrinkTypeId());
      // When no drink matches the selected id, nothing is inserted, posted or logged.
      if (drinkRef.element != null) {
         Ref.IntRef amountRef = new Ref.IntRef();
         float capacity = preferences.getCapacity();
         // The product is truncated to int: a factor of 0.5 with capacity 250 gives 125, and 0.9
         // with 333 gives 299 rather than 299.7.
         amountRef.element = (int)(drinkRef.element.getWaterPercent() * capacity);
         Handler handler = new Handler(Looper.getMainLooper());
         // The IntRef is shared with the posted IndexedRunnable, so it carries the computed amount
         // to the main thread.
         handler.post(new IndexedRunnable(6, fragment, amountRef));

         Drinks drink = drinkRef.element;
         // The id is passed as null and the timestamp is the current wall-clock time.
         WaterRecord record = new WaterRecord((Integer)null, drink.getIcon(), drink.getName(), preferences.getCapacity(), amountRef.element, drink.getWaterPercent(), System.currentTimeMillis(), drink.getId(), 0);

         // Locking the WaterRecordRepository class monitor serializes this insert with any other
         // code that locks the same class.
         synchronized(WaterRecordRepository.class){
            WaterRecordDao recordDao = fragment.recordDao;
            if (recordDao == null) {
               Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
               throw null;
            }
            recordDao.insert(record);
         }

         // The steps after the insert are an analytics event, DeferredTask mode 0 after 1200 ms,
         // and a BackgroundTask that receives the shared drink reference.
         Analytics.getInstance().track(AppHelper.decodeString("", ""));
         (new Handler(Looper.getMainLooper())).postDelayed(new DeferredTask(0), 1200L);
         (new Handler(Looper.getMainLooper())).post(new BackgroundTask(drinkRef, 12));

         WaterPlanPreferences waterPlanPreferences = WaterPlanPreferences.instance;


         long now = System.currentTimeMillis();
         // Stores the current time in the smartSkipTime preference, the delegate at property index
         // 13, before the goal settings are synced.
         WaterPlanPreferences.smartSkipTime.setValue(waterPlanPreferences, WaterPlanPreferences.properties[13], now);
         TodayFragment.syncGoalSettings();
      }

   }//insert

   private void logTodayRecords() {
      int defaultIndex = TodayFragment.DEFAULT_INDEX;
      String parameterName = AppHelper.decodeString("", "");
      TodayFragment fragment = this.owner;
      Intrinsics.checkNotNullParameter(fragment, parameterName);
      // Blocks the calling thread for one second before it reads the data.
      SystemClock.sleep(1000L);

      DrinksDao drinkDao = fragment.drinkDao;
      if (drinkDao == null) {
         Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
         throw null;
      }

      UserPreferences preferences = UserPreferences.INSTANCE;


      Drinks drink = drinkDao.getDrinkById(preferences.getDrinkTypeId());
      WaterRecordDao recordDao = fragment.recordDao;
      if (recordDao == null) {
         Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
         throw null;
      }

      // The query covers the whole of fragment.currentDay, from its start to its end.
      long dayStart = DateUtils.getDayStart(fragment.currentDay);
      long dayEnd = DateUtils.getDayEnd(fragment.currentDay) ;
       List records = recordDao.getRecordsBetween(dayStart, dayEnd, true);
      // Logging needs both the drink and the record list; an empty list still logs, with a count
      // of 0.
      if (drink != null) {
         if (records != null) {
            String drinkText = Analytics.describeDrink(drink);
            String separator = AppHelper.decodeString("", "");

            String capacityText = UnitFormatter.formatAmount(fragment.requireActivity(), preferences.getCapacity());
            String countLabel = AppHelper.decodeString("", "");

            int recordCount = records.size();
            String eventName = AppHelper.decodeString("", "");

            // The detail joins the drink description, separator, formatted capacity, count label
            // and count, so three records end the text with "3".
            String eventDetail = drinkText + separator + capacityText + countLabel + recordCount;
            Intrinsics.checkNotNullExpressionValue(eventDetail, AppHelper.decodeString("", ""));
            Analytics.logEvent(eventName, eventDetail);
         }
      }

   }
}
