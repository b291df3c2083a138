/*
 * invoke blocks its thread, checking SplashActivity.windowFocused every 300 ms until it becomes
 * true. It then starts MainActivity with one extra when the guide is finished and reminders are
 * off, and NewUserGuideActivity otherwise. The splash is finished in both cases. Any Throwable,
 * including the InterruptedException that sleep can throw, is rethrown unchanged rather than
 * wrapped.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.ui.activity;

import android.content.Context;
import android.content.Intent;

import app.dao.UserPreferences;
import app.helper.AppHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

/** Waits until the splash window has focus, then opens the next screen. */
public final class WindowFocusWaiter extends Lambda implements Function0 {
    public final SplashActivity splash;

    public WindowFocusWaiter(SplashActivity splashActivity) {
        super(0);
        this.splash = splashActivity;
    }

    @Override
    public final Object invoke() {
        try {
            // If focus never arrives, this loop never ends. Focus changes are delivered on the
            // main thread, so running invoke there would block the very write it waits for.
            while (!this.splash.windowFocused) {
                Thread.sleep(300L);
            }
            UserPreferences userPreferences = UserPreferences.INSTANCE;
            userPreferences.getClass();
            KProperty<Object> guideProperty = UserPreferences.propertyDelegates[2];
            if ((Boolean) UserPreferences.guideFinishedPref.getValue(userPreferences, guideProperty)
                    && !userPreferences.isReminderEnabled()) {
                SplashActivity splashActivity = this.splash;
                splashActivity.getClass();
                Intent intent = new Intent(splashActivity, MainActivity.class);
                intent.putExtra(AppHelper.decodeString("", ""), AppHelper.decodeString("", ""));
                splashActivity.startActivity(intent);
                splashActivity.finish();
            } else {
                int defaultIndex = NewUserGuideActivity.DEFAULT_INDEX;
                Context context = this.splash;
                Intrinsics.checkNotNullParameter(context, AppHelper.decodeString("", ""));
                context.startActivity(new Intent(context, NewUserGuideActivity.class));
                this.splash.finish();
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as InterruptedException without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because the cast to T is erased, the original Throwable is thrown unchanged. The
        // declared RuntimeException return only lets callers write throw, and it is never actually
        // returned.
        throw (T) thrown;
    }
}
