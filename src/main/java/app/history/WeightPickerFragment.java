/*
 * A page of the new-user guide where the user picks a body weight. initData fills the value picker
 * from the range 20 to 230 and preselects the default. setUserVisibleHint saves the picked value
 * when the pager hides the page. The weight field holds kgToLbs results: readWeightInput converts
 * labels read under unit system 1 this way, and initData converts the default the same way. Views
 * come from a cache that is emptied when the view is destroyed.
 */
package app.history;

import android.graphics.Typeface;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.cytevex.widget.picker.NumberPickerView;

import java.util.LinkedHashMap;

import analytics.Analytics;
import kotlin.collections.ArraysKt;
import app.dialog2.PickerValueListener;
import app.helper.AppHelper;
import picker.PickerValues;
import bounds.HeightLimits;
import kotlin.reflect.KProperty;
import androidx.core.content.res.ResourcesCompat;
import weight.tracking.WeightPreferences;
import weight.tracking.WeightUnitUtils;

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.NewUserGuideActivity;

public final class WeightPickerFragment extends ViewCacheFragment {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Holds a kgToLbs result. lbsToKg maps it back for the range check, and lbsToUnit maps it for
     * display.
     */
    public double weight;
    public double displayValue;
    public String[] valueLabels;
    public String[] unitLabels;
    /**
     * Unit system of the labels. Under 1, readWeightInput passes label values through kgToLbs.
     */
    public int unitSystem = 1;
    public final int defaultUnit;
    public final double defaultWeight;
    /**
     * The bounds 20 and 230 build the value labels and are compared against lbsToKg(weight).
     */
    public final HeightLimits weightRange;
    public final LinkedHashMap<Integer, View> cachedViews;

    public WeightPickerFragment() {
        this.cachedViews = new LinkedHashMap<>();
        this.defaultUnit = 1;
        this.defaultWeight = 50.0;
        this.weight = 50.0;
        this.weightRange = new HeightLimits(20, 230);
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Saves only when the page is being hidden and its view exists. Before the view is
        // created, the picker lookup returns null and nothing is read.
        if (!isVisibleToUser && (NumberPickerView) this.findCachedView(R.id.integerPicker) != null) {
            this.readWeightInput();
            // The rounded value is stored back in weight and saved with the current time, followed
            // by the unit system.
            double rounded = this.weight = AppHelper.roundDouble(1, this.weight);
            KProperty[] properties = WeightPreferences.propertyRefs;
            WeightPreferences.saveWeightRecord(rounded,
                    System.currentTimeMillis());
            WeightPreferences.setWeightUnit(this.unitSystem);
        }
        if (this.getActivity() != null) {
            FragmentActivity activity = this.getActivity();
            ((NewUserGuideActivity) activity).updateNextButton(2, isVisibleToUser);
        }

        if (isVisibleToUser) {
            Analytics.logEvent(AppHelper.decodeString("", ""));
        }
    }

    @Override
    public final void initData() {
        ((NumberPickerView) this.findCachedView(R.id.integerPicker)).setContentNormalTextTypeface(
                Typeface.create(ResourcesCompat.getFont(this.requireContext(), R.font.lato_black), Typeface.NORMAL));
        ((NumberPickerView) this.findCachedView(R.id.unitPicker)).setContentNormalTextTypeface(
                Typeface.create(ResourcesCompat.getFont(this.requireContext(), R.font.lato_black), Typeface.NORMAL));
        ((NumberPickerView) this.findCachedView(R.id.integerPicker))
                .setContentSelectedTextTypeface(
                        Typeface.create(ResourcesCompat.getFont(this.requireContext(), R.font.lato_black), Typeface.NORMAL));
        ((NumberPickerView) this.findCachedView(R.id.unitPicker))
                .setContentSelectedTextTypeface(
                        Typeface.create(ResourcesCompat.getFont(this.requireContext(), R.font.lato_black), Typeface.NORMAL));
        // Example: a defaultWeight of 50 gives kgToLbs(50). lbsToKg of that is 50, which is not
        // below 20, so the fallback, also kgToLbs(50), is skipped.
        this.unitSystem = this.defaultUnit;
        this.weight = WeightUnitUtils.kgToLbs(this.defaultWeight);
        if (WeightUnitUtils.lbsToKg(this.weight) < (double) this.weightRange.lower) {
            this.weight = WeightUnitUtils.kgToLbs((double) 50);
        }

        this.displayValue = WeightUnitUtils.lbsToUnit(this.unitSystem, this.weight);
        // The picker's index runs from 0 to length - 1 over these labels. The flag tells
        // buildLabels whether unit system 1 is active.
        this.valueLabels = PickerValues.buildLabels(this.weightRange.lower, this.weightRange.upper, this.unitSystem == 1);
        NumberPickerView displayedValues = (NumberPickerView) this.findCachedView(R.id.integerPicker);
        displayedValues.setDisplayedValues(this.valueLabels);
        ((NumberPickerView) this.findCachedView(R.id.integerPicker)).setMaxValue(this.valueLabels.length - 1);
        ((NumberPickerView) this.findCachedView(R.id.integerPicker)).setMinValue(0);
        NumberPickerView valuePicker = (NumberPickerView) this.findCachedView(R.id.integerPicker);
        String[] valueLabels2 = this.valueLabels;
        String formatted = PickerValues.formatLabel(this.displayValue);
        // Preselects the label equal to the formatted display value. ArraysKt.indexOf gives -1
        // when no label matches.
        valuePicker.setValue(ArraysKt.indexOf(valueLabels2, formatted));
        PickerValues.reset();
        // The unit picker has exactly two entries, indexes 0 and 1, and reports changes to
        // PickerValueListener.
        this.unitLabels = new String[]{"", ""};
        ((NumberPickerView) this.findCachedView(R.id.unitPicker)).setDisplayedValues(this.unitLabels);
        ((NumberPickerView) this.findCachedView(R.id.unitPicker)).setMaxValue(1);
        ((NumberPickerView) this.findCachedView(R.id.unitPicker)).setMinValue(0);
        NumberPickerView unitPicker = (NumberPickerView) this.findCachedView(R.id.unitPicker);
        String[] unitLabels = this.unitLabels;
        int indexOf = ArraysKt.indexOf(unitLabels, WeightUnitUtils.unitLabel(this.unitSystem));
        unitPicker.setValue(indexOf);
        ((NumberPickerView) this.findCachedView(R.id.unitPicker)).setOnValueChangedListener(new PickerValueListener(this, 1));
    }

    /** Returns the view with the given id from this fragment's layout, caching each lookup. */
    public final View findCachedView(int id) {
        // Uses its own cachedViews map. Only views that are found get stored, so absent ids are
        // searched again and return null.
        LinkedHashMap<Integer, View> cache = this.cachedViews;
        View view = cache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    cache.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    public final void readWeightInput() {
        // Reads the selected label. Double.parseDouble throws if the text is not numeric. Example:
        // label "60" under unit 1 stores kgToLbs(60.0), and any other unit stores 60.0 unchanged.
        String value = ((NumberPickerView) this.findCachedView(R.id.integerPicker)).getContentByCurrValue();

        double result;
        if (this.unitSystem == 1) {
            result = WeightUnitUtils.kgToLbs(Double.parseDouble(value));
        } else {
            result = Double.parseDouble(value);
        }

        this.weight = result;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.onViewDestroyed();
    }

    @Override
    public final void onViewDestroyed() {
        // Drops cached views so that a re-created layout is searched afresh.
        this.cachedViews.clear();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.layout_guide_2;
    }
}
