package app.values;

import android.app.Activity;
import android.content.Context;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

/**
 * Small helpers the daily-card screens call: the app theme and a string kept in the app's default
 * preferences.
 */
public final class PickerValues {
    private PickerValues() {
    }

    public static void applyTheme(Activity activity) {
        activity.setTheme(R.style.AppTheme);
    }

    public static void saveString(Context context, String key, String value) {
        context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .edit().putString(key, value).apply();
    }
}
