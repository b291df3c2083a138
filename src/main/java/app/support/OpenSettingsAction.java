package app.support;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import app.helper.AppHelper;
import core.NoResult;
import functions.Action;
import runtime.FunctionBase;

public final class OpenSettingsAction extends FunctionBase implements Action {

    public final Context context;

    public OpenSettingsAction(FragmentActivity context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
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

        return NoResult.VALUE;
    }
}
