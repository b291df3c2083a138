/*
 * Shows a wave-filled progress view: it starts the wave at an empty water level with a small
 * amplitude, then runs an endless 1.5-second linear animation of one `WaveView` property from 0 to
 * 1. The unit label is filled from the stored drink unit when the view is built and can be
 * refreshed later. Setting the drink listener also sets `valueListener`, which forwards every
 * value to `onDrinkRecorded`.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.ui.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.dao.DefaultDataSeeder;
import app.dao.UserPreferences;
import app.helper.AppHelper;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class DrinkWaterAnimView extends FrameLayout {
    public static final int INITIAL_LEVEL = 0;
    /**
     * Maps a view id to its child view for `findViewCached`.
     */
    public final LinkedHashMap viewCache;
    public OnDrinkWaterListener listener;
    public OnValueChangeListener valueListener;


    public DrinkWaterAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.viewCache = new LinkedHashMap();
        Intrinsics.checkNotNullParameter(context, AppHelper.decodeString("", ""));
        Intrinsics.checkNotNullParameter(attrs, AppHelper.decodeString("", ""));
        LayoutInflater.from(this.getContext()).inflate(R.layout.layout_drink_water_anim, this);
        ((WaveView)this.findViewCached(R.id.waveView)).setAmplitudeRatio(0.03F);
        ((WaveView)this.findViewCached(R.id.waveView)).setWaterLevelRatio(0.0F);
        // `ObjectAnimator` finds the property by name through reflection, so the decoded name must
        // match a setter on `WaveView`.
        ObjectAnimator animator = ObjectAnimator.ofFloat((WaveView)this.findViewCached(R.id.waveView), AppHelper.decodeString("", ""),  0.0F, 1.0F);
        // Repeats with no limit, and no shown code cancels it.
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setDuration(1500L);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
        ((WaveView)this.findViewCached(R.id.waveView)).setShowWave(true);
        this.updateUnitText();
    }

    /**
     * Looks up the unit name by using the stored drink unit as an index into `volumeUnitNames`, so
     * that unit must be a valid index of the array. It is public so the label can be refreshed
     * after the unit changes.
     */
    public final void updateUnitText() {
        TextView unitView = (TextView)this.findViewCached(R.id.tv_progress_unit);
        Context context = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context, AppHelper.decodeString("", ""));
        AppHelper.decodeString("", "");
        unitView.setText(DefaultDataSeeder.volumeUnitNames(context)[UserPreferences.INSTANCE.getDrinkUnit()]);
    }

    /**
     * Stores only successful lookups, so an id that is not found is searched again on every call
     * and yields null.
     */
    public final View findViewCached(int id) {
        Integer key = id;
        View view = (View)this.viewCache.get(key);
        if (view == null) {
            view = this.findViewById(id);
            if (view != null) {
                this.viewCache.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    /**
     * Both fields are set together, so each value passed to `valueListener` reaches
     * `onDrinkRecorded` of the same listener.
     */
    public final void setOnDrinkWaterListener(OnDrinkWaterListener listener) {
        Intrinsics.checkNotNullParameter(listener, AppHelper.decodeString("", ""));
        this.listener = listener;
        this.valueListener = listener::onDrinkRecorded;
    }

    /** Told each shown amount while the amount text animates. */
    public interface OnValueChangeListener {
        void onValueChanged(String value);
    }

    public interface OnDrinkWaterListener {
        void onDrink();
        void onDrinkRecorded(String formattedVolume);
    }
}
