/*
 * Shows the privacy-policy screen on top of PolicyActivity, with its base context wrapped through
 * CommonUtils.wrapWithLocale. onCreate first runs two integrity checks. Each check takes a
 * 31-character slice of the IntegrityChecker token and compares its UTF-8 bytes with expected
 * bytes, calling onTampered and throwing on a mismatch or on any exception. After the checks pass,
 * the toolbar gets a title, status-bar padding, a tinted back icon and a navigation click handler.
 * findCachedView returns the toolbar whatever id it is given and caches it in viewCache.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.ui.activity;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import check.IntegrityChecker;
import app.helper.AppHelper;
import androidx.core.content.ContextCompat;
import app.handlers.ClickHandler;
import app.util.CommonUtils;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Charsets;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class MyPolicyActivity extends PolicyActivity {
    public static final int DEFAULT_INT = 0;
    public final LinkedHashMap viewCache;

    @Override
    public final void attachBaseContext(Context context) {
        // Rejects a null context with a null-parameter exception before it is wrapped for the
        // locale.
        Intrinsics.checkNotNullParameter(context, AppHelper.decodeString("", ""));
        super.attachBaseContext(CommonUtils.wrapWithLocale(context));
    }

    public MyPolicyActivity() {
        this.viewCache = new LinkedHashMap();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each block compares a slice of an integrity token with the expected bytes; any mismatch aborts.
        long divisor;
        try {
            // Takes indices 1528 through 1558, since the end index is exclusive, giving 31
            // characters. A token shorter than 1559 makes substring throw, and the catch below
            // turns that into onTampered.
            String token = IntegrityChecker.getToken(this).substring(1528, 1559);
            Intrinsics.checkNotNullExpressionValue(token, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            Charset charset = Charsets.UTF_8;
            byte[] actual = token.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(actual, "this as java.lang.String).getBytes(charset)");
            byte[] expected = "".getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(expected, "this as java.lang.String).getBytes(charset)");
            // The parity of the current millisecond picks the mode. An even value checks only a
            // random-length prefix byte by byte, and an odd value compares the whole arrays with
            // Arrays.equals.
            long now = System.currentTimeMillis();
            divisor = 2;
            if (now % divisor == 0L) {
                // With 31 bytes, actual.length / 2 is 15, so the random bound is capped near half
                // the slice. The loop compares indices 0 through limit, and an index past the end
                // of expected throws, which the catch handles.
                int limit = IntegrityChecker.random.nextInt(0, actual.length / 2);
                int index = 0;
                int result;
                while (true) {
                    if (index > limit) {
                        // 134217728 equals 0x8000000, so the XOR below is zero only when the loop
                        // passed the limit without finding a mismatch. The mismatch value 16 makes
                        // it nonzero.
                        result = 134217728;
                        break;
                    }

                    if (actual[index] != expected[index]) {
                        result = 16;
                        break;
                    }

                    ++index;
                }

                if ((result ^ 0x8000000) != 0) {
                    IntegrityChecker.onTampered();
                    // throw null raises a NullPointerException inside the try. The catch then
                    // prints it, calls onTampered a second time and throws again, this time
                    // outside the try.
                    throw null;
                }
            }
            else if (!Arrays.equals(expected, actual)) {
                IntegrityChecker.onTampered();
                throw null;
            }
        }
        catch(Exception e) {
            e.printStackTrace();
            IntegrityChecker.onTampered();
            throw null;
        }

        // Repeats the check on indices 907 through 937. divisor is assigned only in the first
        // block; Java's definite-assignment rules accept this use because the first catch always
        // throws.
        try {
            String token = IntegrityChecker.getToken(this).substring(907, 938);
            Intrinsics.checkNotNullExpressionValue(token, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            Charset charset = Charsets.UTF_8;
            byte[] actual = token.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(actual, "this as java.lang.String).getBytes(charset)");
            byte[] expected = "".getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(expected, "this as java.lang.String).getBytes(charset)");
            if (System.currentTimeMillis() % divisor == 0L) {
                int limit = IntegrityChecker.random.nextInt(0, actual.length / 2);
                int index = 0;
                int result;
                while (true) {
                    if (index > limit) {
                        result = 134217728;
                        break;
                    }

                    if (actual[index] != expected[index]) {
                        result = 16;
                        break;
                    }

                    ++index;
                }

                if ((result ^ 0x8000000) != 0) {
                    IntegrityChecker.onTampered();
                    throw null;
                }
            }
            else if (!Arrays.equals(expected, actual)) {
                IntegrityChecker.onTampered();
                throw null;
            }
        }
        catch(Exception e) {
            e.printStackTrace();
            IntegrityChecker.onTampered();
            throw null;
        }

        // Each toolbar use is null-checked, because findCachedView returns null when the layout
        // has no R.id.toolbar.
        Toolbar toolbar = (Toolbar)this.findCachedView(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle(R.string.ad_privacy_policy);
        }

        CommonUtils.setTransparentStatusBar(this);
        toolbar = (Toolbar)this.findCachedView(R.id.toolbar);
        if (toolbar != null) {
            CommonUtils.addStatusBarPaddingToolbar(toolbar);
        }

        // The back icon is tinted with MULTIPLY using the toolbar text color. If the drawable
        // cannot be loaded, backIcon stays null and the navigation icon below is set to null.
        Drawable backIcon = ContextCompat.getDrawable(this, R.drawable.ic_toolbar_back);
        if (backIcon != null) {
            backIcon.setColorFilter(ContextCompat.getColor(this, R.color.default_toolbar_text_color), PorterDuff.Mode.MULTIPLY);
        }

        toolbar = (Toolbar)this.findCachedView(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setNavigationIcon(backIcon);
        }

        Toolbar navigationToolbar = (Toolbar)this.findCachedView(R.id.toolbar);
        if (navigationToolbar != null) {
            navigationToolbar.setNavigationOnClickListener(((View.OnClickListener)new ClickHandler(this, 4)));
        }
    }

    // Only the toolbar is ever looked up here, so the id is fixed.
    public final View findCachedView(int id) {
        // The id argument is ignored, so any call returns the toolbar, or null if it is absent.
        // Only a non-null toolbar is cached, so a missing toolbar is searched again on each call.
        LinkedHashMap cache = this.viewCache;
        Object key = R.id.toolbar;
        Object cached = cache.get(key);
        if (cached == null) {
            View found = this.findViewById(R.id.toolbar);
            if (found != null) {
                cache.put(key, found);
                cached = found;
            }
        }

        return ((View)cached);
    }
}
