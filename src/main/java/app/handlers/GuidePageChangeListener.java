/*
 * Page listener for the new-user guide pager that relabels the bottom button and toggles the back
 * icon each time a page is selected. The label comes from comparing the page with the activity's
 * step fields in a fixed order, and the button is hidden when the chosen text equals a decoded
 * string; scroll callbacks are ignored.
 */
package app.handlers;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.helper.AppHelper;
import kotlin.jvm.internal.Intrinsics;

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.NewUserGuideActivity;

public final class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
    public final NewUserGuideActivity activity;

    public GuidePageChangeListener(NewUserGuideActivity newUserGuideActivity) {
        this.activity = newUserGuideActivity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageSelected(int page) {
        NewUserGuideActivity activity = this.activity;
        // getClass throws NullPointerException here if the activity reference is null, before any
        // view is touched.
        activity.getClass();
        String btnText;

        // Page 0 is tested before any step field, so it gets im_ready even if some step field also
        // holds 0.
        if (page == 0) {
            btnText = activity.getString(R.string.im_ready);
        } else {
            // Checks run in order, so a page equal to several step fields takes the first matching
            // label, and a page equal to none gets td_next.
            if ((page == activity.stepOne ||
                    page == activity.stepTwo) || page == activity.stepThree) {
                btnText = activity.getString(R.string.td_next);
            } else if (page == activity.stepFour) {
                btnText = activity.getString(R.string.calculate);
            } else {
                if (page == activity.stepFive) {
                    // stepFive is the only page whose label comes from a decoded string instead of
                    // a string resource.
                    btnText = AppHelper.decodeString("", "");
                } else {
                    if (page == activity.stepSix) {
                        btnText = activity.getString(R.string.td_next);
                    } else {
                        btnText = activity.getString(page == activity.stepSeven
                                ? R.string.start
                                : R.string.td_next);
                    }
                }
            }
        }

        Intrinsics.checkNotNullExpressionValue(btnText, AppHelper.decodeString("", ""));

        // Visibility 8 is View.GONE and 0 is View.VISIBLE; text is written only when the button is
        // shown, so a hidden button keeps its previous text.
        if (Intrinsics.areEqual(btnText, AppHelper.decodeString("", ""))) {
            ((TextView) activity.findCachedView(R.id.tv_btn)).setVisibility(8);
        } else {
            ((TextView) activity.findCachedView(R.id.tv_btn)).setVisibility(0);
            TextView textView = (TextView) activity.findCachedView(R.id.tv_btn);
            textView.setText(btnText);
        }

        // The back button is shown only on pages 2 to 4
        if (page == 2 ||
                page == 3 || page == 4) {
            ((ImageView) activity.findCachedView(R.id.ic_back)).setVisibility(0);
        } else {
            ((ImageView) activity.findCachedView(R.id.ic_back)).setVisibility(8);
        }
    }
}
