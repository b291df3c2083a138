/*
 * Serves two kinds of click from one class, chosen by kind. Kind 0 handles the badge dialog's jump
 * link, routing by the current activity's class name. Any other kind toggles one string in a
 * ListDialog's selection and its check mark. The three Object fields are cast per kind, so the
 * constructor's arguments must match the types that kind expects or the click throws
 * ClassCastException.
 */
package app.dialog2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import analytics.Analytics;
import app.background.DelayedAchievementTask;
import app.helper.AppHelper;
import app.history.MainFragment;
import app.media.TaskRunnable;
import app.model.IntHolder;
import app.support.EventLogger;

import kotlin.text.StringsKt;

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.data.Achievement;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.MainActivity;

public final class TaggedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final Object extra;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Runnable runnable = null;
                Activity activity = (Activity) this.target;
                Achievement achievement = (Achievement) this.payload;
                BadgeDialog badgeDialog = (BadgeDialog) this.extra;
                EventLogger eventLogger = EventLogger.INSTANCE;
                eventLogger.log(activity.getLocalClassName());
                String localClassName = activity.getLocalClassName();
                // Name matching is case-sensitive and the first matching check wins; on this
                // branch the activity is cast to MainActivity.
                if (StringsKt.contains(localClassName, AppHelper.decodeString("", ""), false)) {
                    eventLogger.log(AppHelper.decodeString("", ""));
                    MainActivity mainActivity = (MainActivity) activity;
                    // The tab position is the index of the first name marker the achievement name
                    // contains, checked in order 0 to 5, or -1 when none matches.
                    int position = StringsKt.contains(achievement.getName(), AppHelper.decodeString("", ""), false) ? 0 : StringsKt.contains(achievement.getName(), AppHelper.decodeString("", ""), false) ? 1 : StringsKt.contains(achievement.getName(), AppHelper.decodeString("", ""), false) ? 2 : StringsKt.contains(achievement.getName(), AppHelper.decodeString("", ""), false) ? 3 : StringsKt.contains(achievement.getName(), AppHelper.decodeString("", ""), false) ? 4 : StringsKt.contains(achievement.getName(), AppHelper.decodeString("", ""), false) ? 5 : -1;
                    MainFragment mainFragment = (MainFragment) mainActivity.getCurrentFragment();
                    // Without a current fragment nothing is started, but the dialog is still
                    // dismissed.
                    if (mainFragment != null) {
                        mainFragment.startAchievementEvent(new IntHolder(position));
                    }
                    badgeDialog.dismiss();
                } else {
                    String localClassName2 = activity.getLocalClassName();
                    Handler handler = null;
                    if (StringsKt.contains(localClassName2, AppHelper.decodeString("", ""), false)) {
                        eventLogger.log(AppHelper.decodeString("", ""));
                        handler = new Handler(Looper.getMainLooper());
                        runnable = new DelayedAchievementTask(achievement, 13);
                    } else {
                        String localClassName3 = activity.getLocalClassName();
                        if (StringsKt.contains(localClassName3, AppHelper.decodeString("", ""), false)) {
                            eventLogger.log(AppHelper.decodeString("", ""));
                            handler = new Handler(Looper.getMainLooper());
                            runnable = new TaskRunnable(achievement, 9);
                        }
                    }
                    // The handler is only created when one of the two other class names matches;
                    // otherwise nothing is scheduled and the dialog stays open. On a match the
                    // task runs 200 ms later on the main looper, after this dialog is dismissed
                    // and the activity finished.
                    if (handler != null) {
                        handler.postDelayed(runnable, 200L);
                        badgeDialog.dismiss();
                        activity.finish();
                    }
                }
                // Logged on every kind-0 click, whichever branch ran.
                Analytics.logEvent(AppHelper.decodeString("", ""));
                return;
            default:
                ListDialog listDialog = (ListDialog) this.target;
                String str = (String) this.payload;
                BaseViewHolder baseViewHolder = (BaseViewHolder) this.extra;
                // A selected string is removed only while at least two are selected, so the last
                // selection can't be cleared. For example, tapping "a" with {"a"} does nothing,
                // while with {"a","b"} it leaves {"b"}. An unselected string is added and its
                // check shown.
                if (listDialog.selected.contains(str)) {
                    if (listDialog.selected.size() >= 2) {
                        listDialog.selected.remove(str);
                        baseViewHolder.setGone(R.id.iv_check, true);
                    }
                } else {
                    listDialog.selected.add(str);
                    baseViewHolder.setVisible(R.id.iv_check, true);
                }
                return;
        }
    }

    /**
     * Argument order is target, payload, extra, then kind.
     */
    public TaggedClickListener(Object target, Object payload, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }
}
