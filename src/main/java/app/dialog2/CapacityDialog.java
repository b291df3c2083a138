/*
 * Lets the user pick a daily goal, either the recommended amount or a custom one typed in. The
 * constructor inflates the layout, and the overridden setContentView fills the recommended value
 * and unit labels, applies the starting choice through updateSelection and wires the group and
 * button listeners. updateSelection restyles the two groups, shows or hides the keyboard and
 * records the choice in recommended. getAmount then uses that flag to decide which view to read.
 */
package app.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.IBinder;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import java.util.ArrayList;

import renbezo.view.ClickDispatcher;
import renbezo.view.ConfirmClickListener;
import renbezo.view.SubmitClickListener;
import renbezo.view.ViewClickDispatcher;

import app.dao.DefaultDataSeeder;
import app.dao.UnitFormatter;
import app.dao.UserPreferences;
import app.helper.AppHelper;

import kotlin.text.StringsKt;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class CapacityDialog
extends Dialog {
    public static final int UNSET = 0;
    public final Context context;
    public boolean recommended;
    public OnAmountListener listener;
    public final boolean startRecommend;

    public CapacityDialog(Activity activity, boolean startRecommend) {
        super(activity, R.style.mdialog);
        this.context = activity;
        this.startRecommend = startRecommend;
        // This default is overwritten right away, since setContentView calls updateSelection with
        // startRecommend.
        this.recommended = true;
        // Both fields above must be set before this call, because the overridden setContentView
        // reads context and startRecommend.
        View view = this.getLayoutInflater().inflate(R.layout.dialog_capacity, null);
        this.setContentView(view);
    }

    public final void updateSelection(boolean recommend) {
        // Both groups are looked up by the chosen side: the selected group loses its background
        // while the other gets the white_50 tint, and the check icons and title colors swap the
        // same way.
        View selectedGroup = (Group) (recommend ? this.findViewById(R.id.groupRecommend) : this.findViewById(R.id.groupCustom));
        View otherGroup = (Group) (recommend ? this.findViewById(R.id.groupCustom) : this.findViewById(R.id.groupRecommend));
        IBinder windowToken = null;
        selectedGroup.setBackground(null);
        Context context = this.context;
        otherGroup.setBackground(context.getDrawable(R.color.white_50));
        ((ImageView) this.findViewById(R.id.rbRecommend)).setImageResource(recommend ? R.drawable.icon_general_check_a : R.drawable.ic_general_uncheck);
        ((ImageView) this.findViewById(R.id.rbCustom)).setImageResource(recommend ? R.drawable.ic_general_uncheck : R.drawable.icon_general_check_a);
        TextView titleRecommend = (TextView) this.findViewById(R.id.titleRecommend);
        Resources resources = context.getResources();
        titleRecommend.setTextColor(recommend ? resources.getColor(R.color.main_blue) : resources.getColor(R.color.black));
        TextView titleCustom = (TextView) this.findViewById(R.id.titleCustom);
        Resources resources2 = context.getResources();
        titleCustom.setTextColor(recommend ? resources2.getColor(R.color.black) : resources2.getColor(R.color.main_blue));
        EditText customInput = (EditText) this.findViewById(R.id.etCustom);
        // Choosing custom opens the keyboard on the input; choosing recommended makes the input
        // unfocusable and hides the keyboard using the dialog's window token.
        if (!recommend) {
            DefaultDataSeeder.showKeyboard(customInput);
        } else {
            ((EditText) this.findViewById(R.id.etCustom)).setFocusable(false);
            Object systemService = context.getSystemService(AppHelper.decodeString("", ""));
            InputMethodManager inputMethodManager = (InputMethodManager) systemService;
            Window window = this.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    // The token stays null when the dialog has no window or decor view yet.
                    windowToken = decorView.getWindowToken();
                }
            }
            inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
        }
        this.recommended = recommend;
    }

    /**
     * Reads the recommended label or the custom input according to recommended; blank text gives
     * 0.0, otherwise the text is parsed, so "2000" returns 2000.0 and text that isn't a number
     * makes parseDouble throw NumberFormatException.
     */
    public final double getAmount() {
        String text;
        if (this.recommended) {
            ArrayList<String> labels = DefaultDataSeeder.defaultLabels;
            TextView recommendView = (TextView) this.findViewById(R.id.tvRecommend);
            text = DefaultDataSeeder.getNormalizedText(recommendView);
            if (StringsKt.isBlank(text)) {
                return 0.0;
            }
        } else {
            ArrayList<String> labels = DefaultDataSeeder.defaultLabels;
            EditText customInput = (EditText) this.findViewById(R.id.etCustom);
            text = DefaultDataSeeder.getNormalizedText(customInput);
            if (StringsKt.isBlank(text)) {
                return 0.0;
            }
        }
        return Double.parseDouble(text);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        ((TextView) this.findViewById(R.id.tvRecommend)).setText(UnitFormatter.formatNumber(UserPreferences.INSTANCE.getDailyGoalAdvice2()));
        TextView recommendUnit = (TextView) this.findViewById(R.id.tvRecommendUnit);
        Context context = this.context;
        recommendUnit.setText(UnitFormatter.unitName(context));
        ((TextView) this.findViewById(R.id.tvCustomUnit)).setText(UnitFormatter.unitName(context));
        // Applied after the unit labels are set, so the initial selection also decides whether the
        // keyboard opens on first display.
        this.updateSelection(this.startRecommend);
        ((Group) this.findViewById(R.id.groupRecommend)).setOnClickListener(new ViewClickDispatcher(this, 7));
        ((Group) this.findViewById(R.id.groupCustom)).setOnClickListener(new ConfirmClickListener(this, 9));
        ((Button) this.findViewById(R.id.btnSubmit)).setOnClickListener(new SubmitClickListener(this, 7));
        ((Button) this.findViewById(R.id.btnCancel)).setOnClickListener(new ClickDispatcher(this, 6));
    }

    /**
     * Replaces the custom input and moves the cursor to its end, so "1500" leaves the selection at
     * 4.
     */
    public final void setCustomText(String string) {
        ((EditText) this.findViewById(R.id.etCustom)).setText(string);
        ((EditText) this.findViewById(R.id.etCustom)).setSelection(((EditText) this.findViewById(R.id.etCustom)).length());
    }

    /**
     * Callbacks receive amounts as a variable-length list of doubles.
     */
    public static interface OnAmountListener {
        public void onAmount(double ... values);
    }
}
