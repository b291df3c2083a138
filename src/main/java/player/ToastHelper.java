/*
 * Shows short messages: a short toast of a string resource through AppContextHolder's context, or
 * a long snackbar whose OK button runs the given action.
 */
package player;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import app.context.AppContextHolder;

/**
 * The player's short messages: a toast, or a snackbar with an action.
 */
public final class ToastHelper {
    private ToastHelper() {
    }

    public static void showToast(int resId) {
        Context context = AppContextHolder.context;
        // Without a stored context the toast is skipped and nothing else happens.
        if (context != null) {
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showSnackbar(View view, String text, View.OnClickListener action) {
        Snackbar.make(view, text, Snackbar.LENGTH_LONG).setAction(android.R.string.ok, action).show();
    }
}
