/*
 * Receives each frame of a ValueAnimator and acts on it according to the kind chosen at
 * construction. Kind 0 forwards the frame to a GuideFragment on the main thread. Any other kind
 * renders the animated value as capacity text with a unit suffix in a DrinkWaterAnimView, then
 * reports it to that view's listener. The target is cast to the type the kind requires, so a kind
 * and target that do not match throw ClassCastException on the first frame.
 */
package app.history;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.Format;
import java.util.Locale;

import app.background.ActionRunnable;
import app.dao.DefaultDataSeeder;
import app.dao.UserPreferences;
import app.helper.AppHelper;
import kotlin.jvm.internal.Intrinsics;
import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.view.DrinkWaterAnimView;

public final class AnimationUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
   /**
    * Selects the branch in onAnimationUpdate: 0 for a GuideFragment target, anything else for a
    * DrinkWaterAnimView target.
    */
   public final int kind;
   public final Object target;

   @Override
   public void onAnimationUpdate(ValueAnimator animator) {
    int currentKind = this.kind;
    Object currentTarget = this.target;
    switch (currentKind) {
        case 0:{
            // kind 0: hand the animation step to the guide fragment on the main thread
            GuideFragment guide = (GuideFragment) currentTarget;
            int zeroIndex = GuideFragment.zeroIndex;
            Intrinsics.checkNotNullParameter(guide, AppHelper.decodeString("", ""));
            Intrinsics.checkNotNullParameter(animator, AppHelper.decodeString("", ""));
            new Handler(Looper.getMainLooper()).post(new ActionRunnable(10, guide, animator));
            return;
        }

        default:{
            // any other kind: show the animated capacity with its unit in the drink view
            DrinkWaterAnimView animView = (DrinkWaterAnimView) currentTarget;
            Intrinsics.checkNotNullParameter(animView, AppHelper.decodeString("", ""));
            Intrinsics.checkNotNullParameter(animator, AppHelper.decodeString("", ""));
            // Setting the default locale before building the DecimalFormat makes it take US number
            // symbols. This changes the default for the whole process, on every frame.
            Locale.setDefault(Locale.US);
            Format decimalFormat = new DecimalFormat(AppHelper.decodeString("", ""));
            UserPreferences userPreferences = UserPreferences.INSTANCE;

            // Capacity unit settings 2 and 3 each choose their own pattern; any other setting
            // keeps the pattern built above.
            if (userPreferences.getUnitsCapacity() == 2)
                decimalFormat = new DecimalFormat(AppHelper.decodeString("", ""));
            else if (userPreferences.getUnitsCapacity() == 3)
                decimalFormat = new DecimalFormat(AppHelper.decodeString("", ""));


            // If tvCapacity is not found, the text update is skipped but the value listener below
            // is still notified.
            TextView capacityView = (TextView) animView.findViewCached(R.id.tvCapacity);
            if (capacityView != null) {
                String decimalFormatString = decimalFormat.format(animator.getAnimatedValue());
                Intrinsics.checkNotNullExpressionValue(decimalFormatString, AppHelper.decodeString("", ""));
                Context context = animView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, AppHelper.decodeString("", ""));
                AppHelper.decodeString("", "");
                // The unit setting is used directly as an array index, so it must lie within the
                // bounds of the names array.
                String unitName = DefaultDataSeeder.volumeUnitNames(context)[userPreferences.getUnitsCapacity()];
                String fullText = decimalFormatString + " " + unitName;
                SpannableString spannable = new SpannableString(fullText);
                try {
                    // Sets the unit suffix to 16 dip; flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
                    // For example, formatted "250" with a two-letter unit gives a six-character
                    // text and a span from 4 to 6. A failing setSpan is only logged, and the text
                    // is still shown without the span.
                    spannable.setSpan(new AbsoluteSizeSpan(16, true), fullText.indexOf(unitName),
                            fullText.indexOf(unitName) + unitName.length(), 17);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                capacityView.setText(spannable);
            }
            // The listener receives the raw animated value's toString, not the formatted text.
            DrinkWaterAnimView.OnValueChangeListener valueListener = animView.valueListener;
            if (valueListener != null) {
                valueListener.onValueChanged(animator.getAnimatedValue().toString());
            }
            return;
        }
    }
 }

    public AnimationUpdateHandler(Object target, int kind) {
       this.kind = kind;
       this.target = target;
    }
}
