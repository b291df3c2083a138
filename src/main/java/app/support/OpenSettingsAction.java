/*
 * Works as a no-argument Kotlin function that starts an activity. Its intent carries a decoded
 * action and a URI made from a decoded prefix plus the app's package name. If that fails, it falls
 * back to an intent with only a decoded action.
 */
package app.support;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import app.helper.AppHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenSettingsAction extends Lambda<Unit> implements Function0<Unit> {

    public final Context context;

    public OpenSettingsAction(FragmentActivity context) {
        // Passes arity 0 to Lambda, matching Function0.
        super(0);
        this.context = context;
    }

    @Override
    public final Unit invoke() {
        Context context = this.context;

        try {
            String string2 = AppHelper.decodeString("", "");
            String string3 = AppHelper.decodeString("", "");
            Uri uri = Uri.parse(string2 + context.getPackageName());
            Intent intent = new Intent(string3, uri);

            context.startActivity(intent);
        } catch (Exception e) {
            // Fall back to a screen without the package-specific data.
            try {
                String string2 = AppHelper.decodeString("", "");
                Intent intent = new Intent(string2);

                context.startActivity(intent);
            } catch (Exception ignored) {
            }
        }

        // Reached whether or not either start succeeded, since a failure of the fallback is
        // swallowed.
        return Unit.INSTANCE;
    }
}
