/*
 * Base activity that passes each incoming context through CommonUtils.wrapWithLocale before
 * attaching it.
 */
package permission;

import android.content.Context;

import app.util.CommonUtils;

public class LocaleBaseActivity extends androidx.appcompat.app.AppCompatActivity {
    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(CommonUtils.wrapWithLocale(context));
    }
}
