/*
 * Runs one page of the new-user guide where the user picks one of three exercise-frequency rows.
 * It restyles the rows, passes a can-continue flag to the host activity and saves the pick.
 * initData highlights the row that matches the frequency already held in UserPreferences and
 * attaches click listeners. onUserVisibleChanged tells NewUserGuideActivity whether continuing is
 * allowed, and isDismissible writes selectedOption back as a frequency from 0 to 2. All view
 * access goes through findCachedView, whose map must be emptied in onViewDestroyed so that a
 * recreated view hierarchy is looked up afresh.
 */
package app.history;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import java.util.LinkedHashMap;

import renbezo.view.ConfirmClickListener;
import renbezo.view.ClickDispatcher;
import renbezo.view.SubmitClickListener;
import app.dao.UserPreferences;
import app.helper.AppHelper;
import analytics.Analytics;
import kotlin.jvm.internal.Intrinsics;

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.NewUserGuideActivity;

public final class GuideFrequencyFragment extends ViewCacheFragment {
   public static final int DEFAULT_OPTION = 0;
   /**
    * Zero means no row is picked; 1, 2 and 3 map to the rarely, some-times and part-of-life rows,
    * which isDismissible saves as frequencies 0, 1 and 2.
    */
   public int selectedOption = 0;
   /**
    * View cache keyed by boxed resource id; only lookups that found a view are stored, and the map
    * is emptied in onViewDestroyed.
    */
   public final LinkedHashMap viewCache5 = new LinkedHashMap();

   /**
    * Marks a row as chosen with a gradient background and white title and subtitle text;
    * applyUnselectedStyle is its exact inverse for the same three views.
    */
   public final void applySelectedStyle(View background, TextView title, TextView subtitle) {
      background.setBackgroundResource(R.drawable.bg_round_gradient_r_50);
      title.setTextColor(this.getResources().getColor(R.color.white));
      subtitle.setTextColor(this.getResources().getColor(R.color.white));
   }

   public final void applyUnselectedStyle(View background, TextView title, TextView subtitle) {
      background.setBackgroundResource(R.drawable.bg_round_solid_white_stroke_r_50);
      title.setTextColor(this.getResources().getColor(R.color.gray_6F7594));
      subtitle.setTextColor(this.getResources().getColor(R.color.gray_6F7594));
   }

   /**
    * Returns the cached view for id, otherwise searches the current root view and caches a hit. It
    * yields null when the view is not created yet or the id is absent, and a miss is retried on
    * the next call.
    */
   public final View findCachedView(int id) {
      LinkedHashMap cache = this.viewCache5;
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
      // Clearing the cache after super means a later view hierarchy never receives stale views
      // from the map.
      super.onDestroyView();
      this.onViewDestroyed();
   }

   @Override
   public final void onUserVisibleChanged(boolean visible) {
      super.onUserVisibleChanged(visible);
      // Continuing is allowed only while the page is visible and selectedOption is nonzero, so
      // hiding the page always reports false. The cast to NewUserGuideActivity fails with
      // ClassCastException under any other host.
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

         // This page passes 3 as the first argument, while the temperature page passes 4 to the
         // same method.
         guideActivity.updateNextButton(3, canContinue);
      }

      // Logged on each transition to visible, whether or not an option is picked.
      if (visible) {
         Analytics.logEvent(AppHelper.decodeString("", ""));
      }

   }

   @Override
   public final void onViewDestroyed() {
      this.viewCache5.clear();
   }

   @Override
   public final int getLayoutId() {
      return R.layout.layout_guide_3;
   }

   @Override
   public final void initData() {
      View optionView;
      TextView titleView;
      TextView subtitleView;
      // With nothing picked, the layout's own styling is left as it is. Otherwise all three rows
      // are reset to unselected before one is highlighted, so at most one row shows as chosen.
      if (this.selectedOption != 0) {
         optionView = this.findCachedView(R.id.view_rarely);
         Intrinsics.checkNotNullExpressionValue(optionView, AppHelper.decodeString("", ""));
         AppCompatTextView rarelyTitle = (AppCompatTextView)this.findCachedView(R.id.tv_rarely_title);
         Intrinsics.checkNotNullExpressionValue(rarelyTitle, AppHelper.decodeString("", ""));
         subtitleView = (TextView)this.findCachedView(R.id.tv_rarely_subtitle);
         Intrinsics.checkNotNullExpressionValue(subtitleView, AppHelper.decodeString("", ""));
         this.applyUnselectedStyle(optionView, rarelyTitle, subtitleView);
         optionView = this.findCachedView(R.id.view_some_times);
         Intrinsics.checkNotNullExpressionValue(optionView, AppHelper.decodeString("", ""));
         titleView = (TextView)this.findCachedView(R.id.tv_some_times_title);
         Intrinsics.checkNotNullExpressionValue(titleView, AppHelper.decodeString("", ""));
         subtitleView = (TextView)this.findCachedView(R.id.tv_some_times_subtitle);
         Intrinsics.checkNotNullExpressionValue(subtitleView, AppHelper.decodeString("", ""));
         this.applyUnselectedStyle(optionView, titleView, subtitleView);
         optionView = this.findCachedView(R.id.view_part_of_life);
         Intrinsics.checkNotNullExpressionValue(optionView, AppHelper.decodeString("", ""));
         titleView = (TextView)this.findCachedView(R.id.tv_part_of_life_title);
         Intrinsics.checkNotNullExpressionValue(titleView, AppHelper.decodeString("", ""));
         subtitleView = (TextView)this.findCachedView(R.id.tv_part_of_life_subtitle);
         Intrinsics.checkNotNullExpressionValue(subtitleView, AppHelper.decodeString("", ""));
         this.applyUnselectedStyle(optionView, titleView, subtitleView);
         // Highlight the stored choice
         int frequency = UserPreferences.INSTANCE.getExerciseFrequency();
         // Stored frequency 0 highlights rarely, 1 some-times and 2 part-of-life; any other value
         // leaves all three unselected.
         if (frequency != 0) {
            if (frequency != 1) {
               if (frequency == 2) {
                  optionView = this.findCachedView(R.id.view_part_of_life);
                  Intrinsics.checkNotNullExpressionValue(optionView, AppHelper.decodeString("", ""));
                  titleView = (TextView)this.findCachedView(R.id.tv_part_of_life_title);
                  Intrinsics.checkNotNullExpressionValue(titleView, AppHelper.decodeString("", ""));
                  subtitleView = (TextView)this.findCachedView(R.id.tv_part_of_life_subtitle);
                  Intrinsics.checkNotNullExpressionValue(subtitleView, AppHelper.decodeString("", ""));
                  this.applySelectedStyle(optionView, titleView, subtitleView);
               }
            } else {
               optionView = this.findCachedView(R.id.view_some_times);
               Intrinsics.checkNotNullExpressionValue(optionView, AppHelper.decodeString("", ""));
               titleView = (TextView)this.findCachedView(R.id.tv_some_times_title);
               Intrinsics.checkNotNullExpressionValue(titleView, AppHelper.decodeString("", ""));
               subtitleView = (TextView)this.findCachedView(R.id.tv_some_times_subtitle);
               Intrinsics.checkNotNullExpressionValue(subtitleView, AppHelper.decodeString("", ""));
               this.applySelectedStyle(optionView, titleView, subtitleView);
            }
         } else {
            optionView = this.findCachedView(R.id.view_rarely);
            Intrinsics.checkNotNullExpressionValue(optionView, AppHelper.decodeString("", ""));
            rarelyTitle = (AppCompatTextView)this.findCachedView(R.id.tv_rarely_title);
            Intrinsics.checkNotNullExpressionValue(rarelyTitle, AppHelper.decodeString("", ""));
            subtitleView = (TextView)this.findCachedView(R.id.tv_rarely_subtitle);
            Intrinsics.checkNotNullExpressionValue(subtitleView, AppHelper.decodeString("", ""));
            this.applySelectedStyle(optionView, rarelyTitle, subtitleView);
         }
      }

      ((TextView)this.findCachedView(R.id.tv_some_times_subtitle))
              .setText(this.getString(R.string.workout_times, AppHelper.decodeString("", "")));
      ((TextView)this.findCachedView(R.id.tv_part_of_life_subtitle))
              .setText(this.getString(R.string.over_times, AppHelper.decodeString("", "")));
      // Listeners are attached on every initData call, whether or not an option was picked, so the
      // rows respond to taps on first display.
      this.findCachedView(R.id.view_rarely).setOnClickListener(new ConfirmClickListener(this, 12));
      this.findCachedView(R.id.view_some_times).setOnClickListener(new SubmitClickListener(this, 11));
      this.findCachedView(R.id.view_part_of_life).setOnClickListener(new ClickDispatcher(this, 11));
   }

   // Stores the chosen option; returns whether one was chosen
   @Override
   public final boolean isDismissible() {
      boolean result;
      // For example, selectedOption 3 writes frequency 2 and returns true; 0, or any value outside
      // 1 to 3, writes nothing and returns false.
      switch (this.selectedOption) {
         case 1:
            UserPreferences.INSTANCE.setExerciseFrequency(0);
            result = true;
            break;
         case 2:
            UserPreferences.INSTANCE.setExerciseFrequency(1);
            result = true;
            break;
         case 3:
            result = true;
            UserPreferences.INSTANCE.setExerciseFrequency(2);
            break;
         default:
            result = false;
      }

      return result;
   }
}
