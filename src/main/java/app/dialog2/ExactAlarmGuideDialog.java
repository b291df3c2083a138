/*
 * Shows a non-draggable bottom sheet that guides the user toward allowing exact alarms, with an
 * allow button and a close button. The constructor inflates the layout, checks that each expected
 * child view exists, builds the binding and then calls the overridden setContentView, which wires
 * both buttons and mirrors the close button for right-to-left languages. The allow path runs the
 * optional onDismiss callback before dismissing, while the close path only dismisses. Each call to
 * show also adds one to the stored streakDaysPref value.
 */
package app.dialog2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.dao.UserPreferences;
import app.databinding.ExactAlarmGuideBinding;
import app.helper.AppHelper;
import app.heightpicker.BottomSheetBase;
import logging.AppLogger;
import com.chibatching.kotpref.pref.AbstractPref;
import app.util.CommonUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class ExactAlarmGuideDialog extends BottomSheetBase {

    /**
     * Optional callback run only when the allow button is tapped; when it is null the dialog
     * simply dismisses.
     */
    public Function0<Unit> onDismiss;
    public final Context context;
    public final ExactAlarmGuideBinding binding;

    public ExactAlarmGuideDialog(FragmentActivity context) {
        super(context);
        this.context = context;
        View inflate = getLayoutInflater().inflate(R.layout.dialog_exact_alarm_guide, null);
        // i always holds the id of the view currently being looked up, so if a lookup fails the
        // exception below can name that exact resource.
        int i = R.id.iv_close;
        AppCompatImageView appCompatImageView = (AppCompatImageView) AppLogger.findChildViewById(inflate, R.id.iv_close);
        if (appCompatImageView != null) {
            i = R.id.iv_drink;
            if (((AppCompatImageView) AppLogger.findChildViewById(inflate, R.id.iv_drink)) != null) {
                i = R.id.space;
                if (((Space) AppLogger.findChildViewById(inflate, R.id.space)) != null) {
                    i = R.id.tv_allow;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) AppLogger.findChildViewById(inflate, R.id.tv_allow);
                    if (appCompatTextView != null) {
                        i = R.id.tv_sub_title;
                        if (((AppCompatTextView) AppLogger.findChildViewById(inflate, R.id.tv_sub_title)) != null) {
                            i = R.id.tv_title;
                            if (((AppCompatTextView) AppLogger.findChildViewById(inflate, R.id.tv_title)) != null) {
                                // Only the close icon and the allow text are kept in the binding;
                                // the other four views are checked for presence but not stored.
                                this.binding = new ExactAlarmGuideBinding((ConstraintLayout) inflate, appCompatImageView, appCompatTextView);
                                Intrinsics.checkNotNullExpressionValue(inflate, AppHelper.decodeString("", ""));
                                // The binding must be assigned before this call, because the
                                // overridden setContentView reads this.binding to attach the click
                                // handlers.
                                setContentView(inflate);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six child lookups returned null; the message ends with the
        // resource name of the id held in i.
        throw new NullPointerException(AppHelper.decodeString("", "").concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onStart() {
        super.onStart();
        // State 3 is BottomSheetBehavior.STATE_EXPANDED, and with dragging turned off the sheet
        // opens fully and cannot be pulled down, so it closes through calls to dismiss such as the
        // two button handlers.
        getBehavior().setState(3);
        getBehavior().setDraggable(false);
    }

    /**
     * Allow-button handler: runs onDismiss first, if set, then dismisses the dialog; returning
     * Unit satisfies the Function1 that bindDebouncedClick takes.
     */
    public static final Unit setContentView$lambda$1$lambda$0(ExactAlarmGuideDialog exactAlarmGuideDialog, AppCompatTextView it) {
        Intrinsics.checkNotNullParameter(it, AppHelper.decodeString("", ""));
        Function0<Unit> function0 = exactAlarmGuideDialog.onDismiss;
        if (function0 != null) {
            function0.invoke();
        }
        exactAlarmGuideDialog.dismiss();
        return Unit.INSTANCE;
    }

    /**
     * Close-button handler: dismisses without calling onDismiss, so a caller's callback fires for
     * an allow tap but not for a plain close.
     */
    public static final Unit setContentView$lambda$2(ExactAlarmGuideDialog exactAlarmGuideDialog, AppCompatImageView it) {
        Intrinsics.checkNotNullParameter(it, AppHelper.decodeString("", ""));
        exactAlarmGuideDialog.dismiss();
        return Unit.INSTANCE;
    }

    @Override
    public void setContentView(View view) {
        Intrinsics.checkNotNullParameter(view, AppHelper.decodeString("", ""));
        super.setContentView(view);
        ExactAlarmGuideBinding exactAlarmGuideBinding = this.binding;
        AppHelper.bindDebouncedClick(exactAlarmGuideBinding.allowButton,
                clicked -> setContentView$lambda$1$lambda$0(this, (AppCompatTextView) clicked));
        Function1 closeClick = clicked -> setContentView$lambda$2(this, (AppCompatImageView) clicked);
        View view2 = exactAlarmGuideBinding.closeButton;
        AppHelper.bindDebouncedClick(view2, closeClick);
        Intrinsics.checkNotNullExpressionValue(view2, AppHelper.decodeString("", ""));
        try {
            // Move the close button to the start side for right-to-left layouts.
            if (CommonUtils.isRtlLanguage(this.context)) {
                ViewGroup.LayoutParams layoutParams = view2.getLayoutParams();
                if (layoutParams == null) {
                    throw new NullPointerException(AppHelper.decodeString("", ""));
                }
                // The cast assumes the close button sits in a RelativeLayout; any other parent
                // type throws ClassCastException, which the surrounding catch swallows along with
                // the null case above.
                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) layoutParams;
                // Rule 21 is ALIGN_PARENT_END and rule 20 is ALIGN_PARENT_START; removing the end
                // rule first keeps the two alignments from both applying.
                layoutParams2.removeRule(21);
                layoutParams2.addRule(20);
                // Setting the params again makes the view lay itself out with the changed rules.
                view2.setLayoutParams(layoutParams2);
            }
        } catch (Throwable th) {
            // The layout tweak is optional; failures are ignored.
        }
    }

    @Override
    public void show() {
        super.show();
        UserPreferences userPreferences = UserPreferences.INSTANCE;
        KProperty<Object>[] properties = UserPreferences.propertyDelegates;
        // The read and the write both go through delegate slot 38 of UserPreferences, so they must
        // keep using the same slot for the value to increment itself.
        KProperty<Object> property = properties[38];
        AbstractPref<Integer> streakDaysPref = UserPreferences.streakDaysPref;
        // Example: a stored value of 4 becomes 5; the update runs right after super.show(),
        // whether or not the user later taps anything.
        int count = ((Number) streakDaysPref.getValue(userPreferences, property)).intValue() + 1;
        streakDaysPref.setValue(userPreferences, properties[38], count);
    }
}
