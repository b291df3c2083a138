/*
 * Holds one untyped payload whose meaning depends on the constructor used, and each method casts
 * it to the type it expects. As a Task continuation it takes a Uri and returns it with an App
 * Check token fragment added when the token task succeeds. Other methods check an AppServices
 * token, keep the first AdError given, or start from an empty SparseArray.
 */
package app.media;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.internal.RecaptchaActivity;

import fd.AppCheckToken;

import id.Logger;

import kb.AppServices;
import kb.LoggerHolder;

import renbezo.view.AdError;

public final class AppCheckTokenContinuation implements Continuation {
    /**
     * Each method only works when the payload holds the type it casts to; assignOnce also accepts
     * null.
     */
    public Object payload;

    public AppCheckTokenContinuation(Uri uri) {
        this.payload = uri;
    }

    @Override
    public final Object then(Task task) {
        Uri uri = (Uri) this.payload;
        Logger logger = RecaptchaActivity.c;
        Uri.Builder builderBuildUpon = uri.buildUpon();
        if (task.isSuccessful()) {
            AppCheckToken appCheckToken = (AppCheckToken) task.getResult();
            // An error on a successful result is only logged as a warning; the token is still
            // appended below.
            if (appCheckToken.getError() != null) {
                Log.w("RecaptchaActivity", "Error getting App Check token; using placeholder token instead. Error: ".concat(String.valueOf(appCheckToken.getError())));
            }
            builderBuildUpon.fragment("fac=".concat(String.valueOf(appCheckToken.getToken())));
        } else {
            // On failure no fragment is set, so the returned Uri equals the input.
            Log.e("RecaptchaActivity", "Unexpected error getting App Check token: ".concat(String.valueOf(task.getException().getMessage())));
        }
        return builderBuildUpon.build();
    }

    public final boolean logMissingToken() {
        if (!TextUtils.isEmpty(((AppServices) this.payload).token)) {
            return false;
        }
        LoggerHolder loggerHolder = ((AppServices) this.payload).loggerHolder;
        AppServices.initLogger(loggerHolder);
        // Level 3 is Log.DEBUG, so for an empty or null token the result is whether debug logging
        // is enabled for the logger's tag.
        return Log.isLoggable(loggerHolder.getTag(), 3);
    }

    public AppCheckTokenContinuation(AppServices appServices) {
        this.payload = appServices;
    }

    public final void assignOnce(AdError adError) {
        // Only the first non-null assignment sticks; once the payload is set, later calls are
        // ignored.
        if (((AdError) this.payload) != null) {
            return;
        }
        this.payload = adError;
    }

    public AppCheckTokenContinuation(int type) {
        // Type 3 leaves the payload unset.
        if (type != 3) {
            this.payload = new SparseArray();
        }
    }
}
