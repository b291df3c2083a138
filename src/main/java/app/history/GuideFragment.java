/*
 * A guide screen fragment. When it becomes visible it logs an analytics event; if dataLoaded is
 * still false, it first updates the daily goal and posts ReloadTask code 6 on the main thread. It
 * keeps its own id-to-View cache, which getCachedView fills lazily and which is cleared when the
 * view is destroyed.
 */
package app.history;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.LinkedHashMap;

import analytics.Analytics;
import app.background.ReloadTask;
import app.dao.DefaultDataSeeder;
import app.helper.AppHelper;
import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class GuideFragment extends ViewCacheFragment {

   public static final int zeroIndex = 0;

   public boolean dataLoaded;
   /**
    * Maps view ids to views found in the current view hierarchy; it is valid only until
    * onViewDestroyed clears it.
    */
   public final LinkedHashMap viewCache7;

   @Override
   public int getLayoutId() {
      int getLayoutId = R.layout.layout_guide_5;
      return getLayoutId;
   }

   @Override
   public void onUserVisible(boolean visible) {
      super.onUserVisible(visible);
      if (visible) {
         if (!this.dataLoaded) {
            DefaultDataSeeder.updateDailyGoal();
            Handler h = new Handler(Looper.getMainLooper());
            ReloadTask n = new ReloadTask(this, 6);
            h.post(n);
         }

         Analytics.logEvent(AppHelper.decodeString("", ""));
      }
   }

   /**
    * A miss is not cached, so a lookup made before the view exists returns null and is tried again
    * on the next call.
    */
   public View getCachedView(int id) {
      LinkedHashMap cache = this.viewCache7;

      View cc = (View) cache.get(id);
      if(cc == null) {
         View rootView = this.getView();

         if(rootView != null) {
            cc = rootView.findViewById(id);
            if(cc != null) cache.put(id, cc);
         }
      }

      return cc;
   }

   public GuideFragment() {
      super();
      LinkedHashMap cache = new LinkedHashMap<Integer, View>();
      this.viewCache7 = cache;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Clearing the cache here stops getCachedView from returning views of a destroyed layout
      // after the fragment builds a new one.
      this.onViewDestroyed();
   }

   @Override
   public void onViewDestroyed() {
      this.viewCache7.clear();
   }
}
