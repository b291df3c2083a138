/*
 * Builds a toast whose view is a plain TextView with the icon drawn before its text, and shows it
 * briefly a little below the middle of the screen.
 */
package app.me;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

/** A short toast with an icon before its text, shown over the given screen. */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void show(Activity activity, ViewGroup root, String text, int iconRes) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        // This is 12 dp in pixels, for example 36 px at density 3, and it is used both for the
        // icon gap and for all four paddings.
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        view.setCompoundDrawablePadding(padding);
        view.setPadding(padding, padding, padding, padding);
        Toast toast = new Toast(activity.getApplicationContext());
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        // The toast moves down from the centre by a quarter of root's height, for example 200 px
        // for an 800 px root. A root that has not been laid out yet gives 0.
        toast.setGravity(Gravity.CENTER, 0, root.getHeight() / 4);
        toast.show();
    }
}
