/*
 * Runs the weight record screen: a progress indicator for the start, current and goal weights, a
 * BMI view, and controls to enter or edit the height. initViews fills the indicator and BMI from
 * WeightPreferences, wires the record button to WeightClickListener, and picks which height
 * control to show. The toolbar menu lets the user reset the goal through WeightGoalDialog.
 * findCachedView saves view lookups in viewCache, and WeightSaveCallback also uses it to reach the
 * chart.
 */
package com.zaldadex.daily.detail.weight;

import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import analytics.Analytics;

import ui.base.BaseToolbarActivity;

import app.heightpicker.HeightPickerDialog;
import app.heightpicker.WeightGoalDialog;

import com.zaldadex.daily.view.IndicatorProgressView;
import com.cytevex.widget.bmi.BMIView;

import i18n.LocaleHolder;

import weight.tracking.WeightPreferences;
import weight.tracking.WeightUnitUtils;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import v4.GoalSaveListener;
import v4.HeightSaveListener;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

import app.helper.AppHelper;

public final class WeightRecordActivity extends BaseToolbarActivity {
    /**
     * Maps each view id to the view found for it; created on the first findCachedView call.
     */
    public HashMap viewCache;

    /**
     * Opens the height picker in the saved height unit and passes the same unit to
     * HeightSaveListener. propertyRefs[1] picks the height-unit preference.
     */
    public static final void showHeightDialog(WeightRecordActivity activity) {
        int unit = ((Number) WeightPreferences.heightUnitPref.getValue(WeightPreferences.INSTANCE, WeightPreferences.propertyRefs[1])).intValue();
        double savedHeight = WeightPreferences.getLastInputHeight();
        // Fall back to 170 when no height has been entered yet
        double height = savedHeight == 0.0 ? 170.0 : savedHeight;
        HeightPickerDialog dialog = new HeightPickerDialog(activity, height, unit);
        dialog.setListener(new HeightSaveListener(activity, unit));
        dialog.show();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_weight_record;
    }

    @Override
    public final void initListeners() {
        String title = this.getString(R.string.weight);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.weight)");
        // The title is upper-cased with the app's chosen locale, not the device default.
        String upperTitle = title.toUpperCase(LocaleHolder.locale);
        Intrinsics.checkNotNullExpressionValue(upperTitle, "(this as java.lang.String).toUpperCase(locale)");
        Toolbar toolbar = this.getToolbar();
        if (toolbar != null) {
            toolbar.setTitle((CharSequence) upperTitle);
        }

        this.applyStatusBarStyle();
        toolbar = this.getToolbar();
        if (toolbar != null) {
            toolbar.inflateMenu(R.menu.menu_weight_record_activity);
        }

        toolbar = this.getToolbar();
        if (toolbar != null) {
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public final boolean onMenuItemClick(MenuItem it) {
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    // Only the reset-goal item opens a dialog, but every item click returns true,
                    // so all clicks count as handled.
                    if (it.getItemId() == R.id.action_reset_goal) {
                        WeightRecordActivity activity = WeightRecordActivity.this;
                        // The goal dialog starts from the stored start weight (propertyRefs[10]),
                        // read as a float and widened to double.
                        double startWeight = ((Number) WeightPreferences.weightStartPref.getValue(WeightPreferences.INSTANCE, WeightPreferences.propertyRefs[10])).floatValue();
                        int unit = WeightPreferences.getWeightUnit();
                        WeightGoalDialog dialog = new WeightGoalDialog(activity, startWeight, unit);
                        dialog.callback = new GoalSaveListener(activity);
                        dialog.show();
                    }

                    return true;
                }
            });
        }

    }

    @Override
    public final void initViews() {
        // Indicators and BMI are filled before the listeners are attached, so the first frame
        // already shows the stored values.
        this.updateIndicators();
        this.updateBmi();
        ((TextView) this.findCachedView(R.id.btnRecord)).setOnClickListener(new WeightClickListener(this));
        this.updateHeightButtons();
    }

    /**
     * Looks the id up in viewCache and, on a miss, calls findViewById and stores the result. A
     * null result is stored too, but get returns null for it, so the lookup runs again on the next
     * call.
     */
    public final View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Start, goal and current all go through lbsToUnit with the same unit and are rounded to one
     * decimal, so the three share one scale.
     */
    public final void updateIndicators() {
        // Each stored value goes through lbsToUnit with this one saved unit before rounding, and
        // the unit label shown comes from the same unit.
        int unit = WeightPreferences.getWeightUnit();
        ((IndicatorProgressView) this.findCachedView(R.id.indicatorProgressView)).setUnitText(WeightUnitUtils.unitLabel(unit));
        ((IndicatorProgressView) this.findCachedView(R.id.indicatorProgressView)).setEnd((float) AppHelper.roundDouble(1, WeightUnitUtils.lbsToUnit(unit, WeightPreferences.getWeightGoal())));
        ((IndicatorProgressView) this.findCachedView(R.id.indicatorProgressView)).setStart((float) AppHelper.roundDouble(1, WeightUnitUtils.lbsToUnit(unit, ((Number) WeightPreferences.weightStartPref.getValue(WeightPreferences.INSTANCE, WeightPreferences.propertyRefs[10])).floatValue())));
        ((IndicatorProgressView) this.findCachedView(R.id.indicatorProgressView)).setCurrent((float) AppHelper.roundDouble(1, WeightUnitUtils.lbsToUnit(unit, WeightPreferences.getLastInputWeight())));
    }

    /**
     * Works only when a stored height is above 0. Otherwise the BMI view keeps its previous value
     * and no division by a zero height happens.
     */
    public final void updateBmi() {
        double height = WeightPreferences.getLastInputHeight();
        if (height > (double) 0) {
            BMIView bmiView = (BMIView) (Object) this.findCachedView(R.id.bmiView);
            double weightKg = WeightUnitUtils.lbsToKg(WeightPreferences.getLastInputWeight());
            double meter = WeightUnitUtils.toMeters(height);
            // toMeters is called twice, so the divisor is the height squared. For example,
            // weightKg 70 and 1.75 m give 70 / 3.0625 ≈ 22.86.
            bmiView.setBMIValue((float) (weightKg / (WeightUnitUtils.toMeters(height) * meter)));
        }

    }

    /**
     * With a stored height, the edit link shows and the calculate button is removed from the
     * layout. Without one, the edit link becomes INVISIBLE (it keeps its space) and the calculate
     * button shows. Both open the same height dialog.
     */
    public final void updateHeightButtons() {
        View view;
        View.OnClickListener listener;
        if (WeightPreferences.getLastInputHeight() > (double) 0) {
            view = (View) ((TextView) this.findCachedView(R.id.tvEditHeight));
            Intrinsics.checkNotNullExpressionValue(view, "tvEditHeight");
            view.setVisibility(View.VISIBLE);
            view = (View) ((TextView) this.findCachedView(R.id.btnCalBmi));
            Intrinsics.checkNotNullExpressionValue(view, "btnCalBmi");
            view.setVisibility(View.GONE);
            listener = new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    WeightRecordActivity.showHeightDialog(WeightRecordActivity.this);
                }
            };
            ((TextView) this.findCachedView(R.id.tvEditHeight)).setOnClickListener(listener);
        } else {
            view = (View) ((TextView) this.findCachedView(R.id.tvEditHeight));
            Intrinsics.checkNotNullExpressionValue(view, "tvEditHeight");
            view.setVisibility(View.INVISIBLE);
            view = (View) ((TextView) this.findCachedView(R.id.btnCalBmi));
            Intrinsics.checkNotNullExpressionValue(view, "btnCalBmi");
            view.setVisibility(View.VISIBLE);
            listener = new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    WeightRecordActivity activity = WeightRecordActivity.this;
                    WeightRecordActivity.showHeightDialog(activity);
                    // Only the calculate button logs weight_bmi_cal; editing an existing height
                    // logs nothing.
                    Analytics.logEvent(activity, "weight_bmi_cal", "");
                }
            };
            ((TextView) this.findCachedView(R.id.btnCalBmi)).setOnClickListener(listener);
        }

    }
}
