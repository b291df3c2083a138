/*
 * Builds and shows an achievement badge popup. The three-argument constructor inflates either the
 * earned or the locked layout into the mdialog style and logs an analytics event. The two-argument
 * constructor builds a full-screen celebration with animations, confetti and a jump link, and
 * keeps the activity for showDelayed. Both resolve the badge icon by resource name, set the
 * uppercased localized title and attach a shared click dispatcher to the got button. Each assigns
 * contentView once, and every later view lookup runs against that tree.
 */
package app.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import renbezo.view.ClickDispatcher;
import renbezo.view.DispatchClickListener;
import renbezo.view.ViewClickDispatcher;

import analytics.Analytics;
import app.background.DispatchTask;
import app.helper.AppHelper;
import app.tasks2.TaskRunnable;
import dates.DateUtils;

import nl.dionsegijn.konfetti.KonfettiView;

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.data.Achievement;

public final class BadgeDialog
extends Dialog {
    public static final int defaultIndex = 0; // read by the shared dispatchers (renbezo/view, app/background) as they stand
    public static final int NONE = 0;
    /**
     * Only the two-argument constructor sets this; dialogs from the other constructor keep it
     * null, so showDelayed does nothing for them.
     */
    public Activity activity;
    public final View contentView;

    public BadgeDialog(Activity activity, Achievement achievement, boolean earned) {
        super(activity, R.style.mdialog);
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        View view;
        if (earned) {
            view = layoutInflater.inflate(R.layout.dialog_badge_earned, null);
        } else {
            view = layoutInflater.inflate(R.layout.dialog_badge_lnactive, null);
        }
        this.contentView = view;
        // getIdentifier looks the icon up by the name built from the achievement and returns 0
        // when no resource matches, so in that case the icon view gets resource id 0.
        int iconId = activity.getResources().getIdentifier(AppHelper.buildAchievementIconText(achievement), AppHelper.decodeString("", ""), activity.getPackageName());
        ((ImageView) this.contentView.findViewById(R.id.ivIcon)).setImageResource(iconId);
        TextView nameView = (TextView) this.contentView.findViewById(R.id.tvName);
        String string = DateUtils.getLocalizedText(activity, achievement.getTitle(), achievement.getTit_v()).toUpperCase();
        nameView.setText(string);
        ((TextView) this.contentView.findViewById(R.id.btnGot)).setOnClickListener(new ClickDispatcher(this, 5));
        // Only the earned layout is animated; startAnimations expects the ivLight and ivIcon views
        // in it, and a missing one is caught and logged there.
        if (earned) {
            this.startAnimations(this.contentView);
        }
        this.setContentView(this.contentView);
        // The analytics value is the achievement name, a separator, then a suffix chosen by
        // earned, so the same badge logs distinct values for the earned and locked cases.
        StringBuilder stringBuilder = new StringBuilder().append(Analytics.achievementName(achievement)).append(AppHelper.decodeString("", ""));
        string = earned ? AppHelper.decodeString("", "8iYblayC") : AppHelper.decodeString("", "");
        Analytics.logEventWithValue(AppHelper.decodeString("", ""), stringBuilder.append(string).toString());
    }

    public BadgeDialog(Activity activity, Achievement achievement) {
        super(activity, android.R.style.Theme);
        this.setOwnerActivity(activity);
        Window window = this.getWindow();
        // Feature 1 is Window.FEATURE_NO_TITLE; requestWindowFeature must run before
        // setContentView, which comes near the end of this constructor.
        this.requestWindowFeature(1);
        if (window != null) {
            try {
                window.setBackgroundDrawableResource(android.R.color.transparent);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.alpha = 1.0f;
                // alpha 1.0 keeps the window opaque and dimAmount 1.0 fully darkens whatever lies
                // behind it; a failure in this block is only logged and construction goes on.
                layoutParams.dimAmount = 1.0f;
                window.setAttributes(layoutParams);
                this.setCancelable(true);
            }
            catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_badge, null);
        this.contentView = view;
        int iconId = this.activity.getResources().getIdentifier(AppHelper.buildAchievementIconText(achievement), AppHelper.decodeString("", ""), this.activity.getPackageName());
        ((ImageView) this.contentView.findViewById(R.id.ivIcon)).setImageResource(iconId);
        TextView nameView = (TextView) this.contentView.findViewById(R.id.tvName);
        String title = DateUtils.getLocalizedText(this.activity, achievement.getTitle(), achievement.getTit_v()).toUpperCase();
        nameView.setText(title);
        ((TextView) this.contentView.findViewById(R.id.btnGot)).setOnClickListener(new DispatchClickListener(this, 6));
        ((TextView) this.contentView.findViewById(R.id.tvJump)).setOnClickListener(new TaggedClickListener(this.activity, achievement, this, 0));
        this.startAnimations(this.contentView);
        KonfettiView konfettiView = (KonfettiView) this.contentView.findViewById(R.id.konfettiView);
        // Posting defers the confetti task until the view is attached and the UI thread reaches
        // it, rather than running it during construction.
        konfettiView.post(new TaskRunnable(11, konfettiView, this));
        ((RelativeLayout) this.contentView.findViewById(R.id.root)).setOnClickListener(new ViewClickDispatcher(this, 6));
        ((ConstraintLayout) this.contentView.findViewById(R.id.pop_root)).setOnClickListener(new EmptyClickListener());
        this.setContentView(this.contentView);
        try {
            // The task runs on its own thread; the catch only covers creating and starting the
            // thread, not exceptions thrown inside the task.
            new Thread(new app.media.TaskRunnable(achievement, 9)).start();
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Shows the dialog only when an activity is held and not finishing, then posts DispatchTask to
     * the main looper to run 200 ms later.
     */
    public final void showDelayed() {
        Activity activity = this.activity;
        if (activity != null) {
            if (!activity.isFinishing()) {
                this.show();
                new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask(this, 0xA), 200L);
            }
        }
    }

    public final void startAnimations(View view) {
        try {
            Animation rotateAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.rotate_anim);
            LinearInterpolator interpolator = new LinearInterpolator();
            // One linear interpolator is shared by both animations; any error, such as a missing
            // view or a failed cast, is logged and leaves the dialog static.
            rotateAnimation.setInterpolator(interpolator);
            ((ImageView) view.findViewById(R.id.ivLight)).startAnimation(rotateAnimation);
            Animation breathingAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.breathing_anim);
            breathingAnimation.setInterpolator(interpolator);
            ((ImageView) view.findViewById(R.id.ivIcon)).startAnimation(breathingAnimation);
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
