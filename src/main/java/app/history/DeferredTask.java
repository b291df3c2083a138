/*
 * Runnable whose mode picks one deferred job: mode 0 starts the background task through AppHelper
 * with false, and any other mode seeds drinks through DefaultDataSeeder.
 */
package app.history;

import app.dao.DefaultDataSeeder;
import app.helper.AppHelper;

public final class DeferredTask implements Runnable {

   public final int mode;

   @Override
   public void run() {
      int defaultIndex;
      switch (this.mode) {
         case 0: {
            defaultIndex = TodayFragment.DEFAULT_INDEX;
            AppHelper.INSTANCE.startBackgroundTask(false);
            break;
         }
         default: {
            DefaultDataSeeder.seedDrinks();
            break;
         }
      }
   }

   public DeferredTask(int mode) {
      super();
      this.mode = mode;
   }
}
