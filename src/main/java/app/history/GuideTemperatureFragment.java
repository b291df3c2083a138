/*
 * Runs the guide page where the user picks hot, temperate or cold weather, working like
 * GuideFrequencyFragment but with a title-only row style. initData highlights the row that matches
 * the weather in UserPreferences. onUserVisibleChanged passes the host activity a can-continue
 * flag alongside 4, and isDismissible saves selectedOption 1 to 3 as weather 0 to 2. Views are
 * read through findCachedView, whose map onViewDestroyed empties when the view is torn down.
 */
package app.history;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import java.util.LinkedHashMap;

import renbezo.view.DispatchClickListener;
import app.dao.UserPreferences;
import app.handlers.ClickHandler;
import app.handlers.SwitchClickListener;
import app.helper.AppHelper;
import analytics.Analytics;
import kotlin.jvm.internal.Intrinsics;

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.NewUserGuideActivity;

public final class GuideTemperatureFragment extends ViewCacheFragment {
   public static final int DEFAULT_OPTION = 0;
   /**
    * 0 means no pick; 1, 2 and 3 are the hot, temperate and cold rows.
    */
   public int selectedOption = 0;
   /**
    * Memoizes found views by boxed id; misses are not stored.
    */
   public final LinkedHashMap viewCache6 = new LinkedHashMap();

   /**
    * Chosen style is a gradient background with a white title; these rows have no subtitle to
    * recolor.
    */
   public final void applySelectedStyle(View background, TextView title) {
      background.setBackgroundResource(R.drawable.bg_round_gradient_r_50);
      title.setTextColor(this.getResources().getColor(R.color.white));
   }

   public final void applyUnselectedStyle(View background, TextView title) {
      background.setBackgroundResource(R.drawable.bg_round_solid_white_stroke_r_50);
      title.setTextColor(this.getResources().getColor(R.color.gray_6F7594));
   }

   /**
    * Checks the cache first, else looks up under getView() and caches the view when found. Returns
    * null before the view exists or for an id that is not in the layout.
    */
   public final View findCachedView(int id) {
      LinkedHashMap cache = this.viewCache6;
      View view;
      if ((view = (View)cache.get(id)) == null) {
         View root = this.getView();
         if (root != null) {
            view = root.findViewById(id);
            if (view != null) {
               cache.put(id, view);
            } else {
               view = null;
            }
         } else {
            view = null;
         }
      }

      return view;
   }

   @Override
   public final void onDestroyView() {
      // Emptying the cache after super keeps views of a destroyed hierarchy from being returned
      // later.
      super.onDestroyView();
      this.onViewDestroyed();
   }

   @Override
   public final void onUserVisibleChanged(boolean visible) {
      super.onUserVisibleChanged(visible);
      // The flag is true only when the page is visible and a pick has been made; a host that is
      // not NewUserGuideActivity makes the cast throw.
      if (this.getActivity() != null) {
         FragmentActivity activity = this.getActivity();
         Intrinsics.checkNotNull(activity, AppHelper.decodeString("", ""));
         NewUserGuideActivity guideActivity = (NewUserGuideActivity)activity;
         boolean canContinue;
         if (visible && this.selectedOption != 0) {
            canContinue = true;
         } else {
            canContinue = false;
         }

         guideActivity.updateNextButton(4, canContinue);
      }

      // An analytics event is sent each time the page becomes visible.
      if (visible) {
         Analytics.logEvent(AppHelper.decodeString("", ""));
      }

   }

   @Override
   public final void onViewDestroyed() {
      this.viewCache6.clear();
   }

   @Override
   public final int getLayoutId() {
      return R.layout.layout_guide_4;
   }

   @Override
   public final void initData() {
      View optionView;
      TextView titleView;
      // Styling changes only once a pick exists; all rows are reset first so at most one ends up
      // highlighted.
      if (this.selectedOption != 0) {
         optionView = this.findCachedView(R.id.view_hot);
         Intrinsics.checkNotNullExpressionValue(optionView, AppHelper.decodeString("", ""));
         AppCompatTextView hotTitle = (AppCompatTextView)this.findCachedView(R.id.tv_hot_title);
         Intrinsics.checkNotNullExpressionValue(hotTitle, AppHelper.decodeString("", ""));
         this.applyUnselectedStyle(optionView, hotTitle);
         optionView = this.findCachedView(R.id.view_temperate);
         Intrinsics.checkNotNullExpressionValue(optionView, AppHelper.decodeString("", ""));
         titleView = (TextView)this.findCachedView(R.id.tv_temperate_title);
         Intrinsics.checkNotNullExpressionValue(titleView, AppHelper.decodeString("", ""));
         this.applyUnselectedStyle(optionView, titleView);
         optionView = this.findCachedView(R.id.view_cold);
         Intrinsics.checkNotNullExpressionValue(optionView, AppHelper.decodeString("", ""));
         titleView = (TextView)this.findCachedView(R.id.tv_cold_title);
         Intrinsics.checkNotNullExpressionValue(titleView, AppHelper.decodeString("", ""));
         this.applyUnselectedStyle(optionView, titleView);
         // Highlight the stored choice
         switch (UserPreferences.INSTANCE.getWeather()) {
            case 0:
               optionView = this.findCachedView(R.id.view_hot);
               Intrinsics.checkNotNullExpressionValue(optionView, AppHelper.decodeString("", ""));
               hotTitle = (AppCompatTextView)this.findCachedView(R.id.tv_hot_title);
               Intrinsics.checkNotNullExpressionValue(hotTitle, AppHelper.decodeString("", ""));
               this.applySelectedStyle(optionView, hotTitle);
               break;
            case 1:
               optionView = this.findCachedView(R.id.view_temperate);
               Intrinsics.checkNotNullExpressionValue(optionView, AppHelper.decodeString("", ""));
               titleView = (TextView)this.findCachedView(R.id.tv_temperate_title);
               Intrinsics.checkNotNullExpressionValue(titleView, AppHelper.decodeString("", ""));
               this.applySelectedStyle(optionView, titleView);
               break;
            case 2:
               optionView = this.findCachedView(R.id.view_cold);
               Intrinsics.checkNotNullExpressionValue(optionView, AppHelper.decodeString("", ""));
               titleView = (TextView)this.findCachedView(R.id.tv_cold_title);
               Intrinsics.checkNotNullExpressionValue(titleView, AppHelper.decodeString("", ""));
               this.applySelectedStyle(optionView, titleView);
         }
      }

      // Listeners are set on every initData call, with or without a pick.
      this.findCachedView(R.id.view_hot).setOnClickListener(new DispatchClickListener(this, 12));
      this.findCachedView(R.id.view_temperate).setOnClickListener(new ClickHandler(this, 8));
      this.findCachedView(R.id.view_cold).setOnClickListener(new SwitchClickListener(this, 9));
   }

   // Stores the chosen option; returns whether one was chosen
   @Override
   public final boolean isDismissible() {
      boolean result;
      // For example, selectedOption 2 saves weather 1 and returns true; an unpicked 0 returns
      // false and leaves the stored weather untouched.
      switch (this.selectedOption) {
         case 1:
            UserPreferences.INSTANCE.setWeather(0);
            result = true;
            break;
         case 2:
            UserPreferences.INSTANCE.setWeather(1);
            result = true;
            break;
         case 3:
            result = true;
            UserPreferences.INSTANCE.setWeather(2);
            break;
         default:
            result = false;
      }

      return result;
   }
}
