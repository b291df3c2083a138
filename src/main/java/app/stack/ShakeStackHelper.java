/*
 * Shows a dialog of the activity's fragment hierarchy when the device is shaken. An accelerometer
 * reading of 12 or more on any axis opens the dialog. The dialog is built from a recursive walk of
 * the fragments into StackEntry trees and drawn by StackView. This class only reacts to sensor
 * events; it does not register itself. DragTouchListener moves a view with the finger and treats a
 * short touch as a click.
 */
package app.stack;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import app.support.FragmentInfo;

public final class ShakeStackHelper implements SensorEventListener {
    public final FragmentActivity activity;
    public SensorManager sensorManager;
    /**
     * Kept so that a shake or click while the dialog is showing does not open a second one.
     */
    public AlertDialog dialog;

    public ShakeStackHelper(FragmentActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float[] values = event.values;
            // Accelerometer values are in m/s², and gravity alone reads about 9.8, so a phone at
            // rest stays under 12. Only a sharp movement crosses it.
            if (Math.abs(values[0]) >= 12 || Math.abs(values[1]) >= 12 || Math.abs(values[2]) >= 12) {
                showStackDialog();
            }
        }
    }

    /**
     * Appends one StackEntry for this fragment to stack, with its child fragments nested under it.
     * A null fragment adds nothing.
     */
    public static void collectFragments(ArrayList<StackEntry> stack, Fragment fragment) {
        if (fragment == null) {
            return;
        }
        String title = fragment.getClass().getSimpleName();
        ArrayList<BackStackRecord> list = fragment.A.d;
        // A null record list counts as zero entries, so the fragment gets the " *" mark.
        int backStackEntryCount = list == null ? 0 : list.size();
        // " *" marks a fragment that is not on the back stack
        if (backStackEntryCount != 0) {
            // Stops at the first record whose name equals the tag G, where two nulls also count as
            // equal. If the last record still doesn't match, " *" is added. For example, three
            // records with no match add it at i = 2.
            for (int i = 0; i < backStackEntryCount; i++) {
                String backStackName = fragment.A.d.get(i).getName();
                String tag = fragment.G;
                if ((backStackName != null && backStackName.equals(tag)) || backStackName == null && tag == null) {
                    break;
                }
                if (i == backStackEntryCount - 1) {
                    title += " *";
                }
            }
        } else {
            title += " *";
        }
        // " ☀" is appended for a FragmentInfo fragment that reports itself highlighted.
        if (fragment instanceof FragmentInfo && ((FragmentInfo) fragment).isHighlighted()) {
            title += " ☀";
        }

        ArrayList<StackEntry> list1 = new ArrayList<>();
        List<Fragment> fragmentList = fragment.v().I();
        // Children are visited from last to first. A null or empty list leaves the children null,
        // which StackView shows as a leaf row.
        if (fragmentList != null && fragmentList.size() >= 1) {
            for (int i = fragmentList.size() - 1; i >= 0; i--) {
                Fragment child = fragmentList.get(i);
                collectFragments(list1, child);
            }
        } else {
            list1 = null;
        }

        StackEntry entry = new StackEntry(title, list1);
        stack.add(entry);
    }

    public final void showStackDialog() {
        // A showing dialog is left alone.
        if (dialog != null && dialog.isShowing()) {
            return;
        }

        FragmentActivity activity = this.activity;

        StackView stackView = new StackView(activity);
        ArrayList<StackEntry> stack = new ArrayList<>();
        List<Fragment> list = activity.getSupportFragmentManager().I();
        // With no fragments, the list is null, and StackView shows only its title row.
        if (list == null || list.size() < 1) {
            stack = null;
        } else {
            for (Fragment fragment : list) {
                collectFragments(stack, fragment);
            }
        }
        stackView.setEntries(stack);
        stackView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        AlertController.AlertParams mAlert = builder.a;
        mAlert.q = stackView;
        mAlert.p = 0;
        builder.c(android.R.string.cancel, null);
        mAlert.k = true;
        // Stored before show so that later calls can see the dialog is showing.
        dialog = builder.a();
        dialog.show();
    }

    public final class DragTouchListener implements View.OnTouchListener {
        public float offsetX;
        public float downX;
        public boolean isClick;
        /**
         * The offsets are the view position minus the finger's raw position at ACTION_DOWN. For
         * example, a view at x 100 with the finger at 130 gives -30; when the finger reaches 180,
         * the view moves to 150.
         */
        public float offsetY = 0.0F;
        public float downY = 0.0F;
        public final View view;
        public final int touchSlop;

        public DragTouchListener(ImageView view, int touchSlop) {
            this.view = view;
            this.touchSlop = touchSlop;
        }

        // Moves the view with the finger; a touch that stays within the slop is a click
        @Override
        public final boolean onTouch(View v, MotionEvent event) {
            float rawX = event.getRawX();
            float rawY = event.getRawY();
            int action = event.getAction();
            View view = this.view;
            if (action != MotionEvent.ACTION_DOWN) {
                int slop = touchSlop;
                if (action != MotionEvent.ACTION_UP) {
                    if (action == MotionEvent.ACTION_MOVE) {
                        // While both axes stay under touchSlop and no drag has begun, the touch is
                        // still a click. Once the finger leaves that box, isClick stays false for
                        // the rest of the gesture.
                        if (Math.abs(rawX - downX) < slop && Math.abs(rawY - downY) < slop && isClick) {
                            isClick = true;
                            return true;
                        }
                        isClick = false;
                        view.setX(event.getRawX() + offsetX);
                        view.setY(event.getRawY() + offsetY);
                        return true;
                    }
                    // Actions other than down, move, up and cancel are not consumed. Cancel falls
                    // through to the same click check as up.
                    if (action != MotionEvent.ACTION_CANCEL) {
                        return false;
                    }
                }
                // The click fires only if the gesture never turned into a drag.
                if (rawX - downX < slop && isClick) {
                    view.performClick();
                }
            } else {
                // Down starts a gesture that is a click until proven otherwise, and records the
                // grab point.
                isClick = true;
                downX = rawX;
                downY = rawY;
                offsetX = view.getX() - event.getRawX();
                offsetY = view.getY() - event.getRawY();
            }
            // Returning true on down is what brings the later move and up events to this listener.
            return true;
        }
    }
}
