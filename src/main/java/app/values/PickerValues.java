package app.values;

import android.app.Activity;
import android.content.Context;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

/**
 * Values that screens hand on to each other, and small helpers the daily-card screens call: the
 * app theme and a string kept in the app's default preferences.
 */
public final class PickerValues {
    /** Set when a feedback was sent; the Me tab shows its thank-you toast once and clears it. */
    public static boolean pendingFlag;

    private PickerValues() {
    }

    public static void applyTheme(Activity activity) {
        activity.setTheme(R.style.AppTheme);
    }

    public static void saveString(Context context, String key, String value) {
        context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .edit().putString(key, value).apply();
    }

    /** Keeps the text typed into an input dialog (InputDialogClickListener) in the same preferences. */
    public static void saveText(Context context, String text) {
        saveString(context, "input_text", text);
    }
}
