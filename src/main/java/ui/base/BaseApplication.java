/*
 * Application base that sets up Kotpref in every process, then does the rest of its setup only in
 * the main process. That setup stores the application in AppHelper, registers an ActivityTracker,
 * fills LocaleUtils.localeList, and applies LocaleHolder.locale to the resources configuration.
 * The main process is found by reading the process name from /proc and comparing it with the
 * package name. After a configuration change, the locale is re-read from the system only when
 * loadLanguageIndex reports -1.
 */
package ui.base;

import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

import app.helper.AppHelper;
import app.lifecycle.ActivityTracker;
import app.support.LocaleUtils;
import i18n.LocaleHolder;
import app.util.CommonUtils;
import com.chibatching.kotpref.Kotpref;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseApplication extends Application {
    public abstract void onAppCreate();

    /**
     * Returns true only when the trimmed process name equals the package name exactly. A read
     * failure is caught, and its name never matches.
     */
    public final boolean isMainProcess() {
        onAppCreate();
        String string;
        try {
            File file = new File("/proc/" + android.os.Process.myPid() + "/cmdline");
            BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
            // The cmdline file separates its arguments with NUL characters, so the line can end in
            // NULs.
            String line = bufferedReader.readLine();
            Intrinsics.checkNotNullExpressionValue(line, "mBufferedReader.readLine()");
            // trims blank and control characters from both ends of the process name
            int length = line.length() - 1;
            int start = 0;
            boolean fromEnd = false;
            // This loop first moves start forward over characters at or below ' ' (NUL counts). At
            // the first other character it switches to moving length backward. For example, "
            // ab\0" gives start 2 and length 3, so the result is "ab".
            while (start <= length) {
                int index = fromEnd ? length : start;
                boolean blank = line.charAt(index) <= ' ';
                if (fromEnd) {
                    if (!blank) {
                        break;
                    }
                    length--;
                } else if (blank) {
                    start++;
                } else {
                    fromEnd = true;
                }
            }
            string = line.subSequence(start, length + 1).toString();
            bufferedReader.close();
        } catch (Exception e) {
            e.printStackTrace();
            string = "";
        }
        return Intrinsics.areEqual("britetro.watertracker.waterreminder.drinkwaterapp", string);
    }

    /**
     * Replaces the list's contents with exactly the 16 locales that forIndex returns for 0 through
     * 15, in index order.
     */
    public void initFontList() {
        Locale[] entries = new Locale[16];
        for (int i = 0; i < entries.length; i++) {
            entries[i] = LocaleUtils.LocaleFactory.forIndex(i);
        }
        ArrayList localeList = LocaleUtils.localeList;
        localeList.clear();
        localeList.addAll((Collection) ArraysKt.toList(entries));
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
        if (!isMainProcess()) {
            return;
        }
        // A result of -1 makes the locale follow the system's first preferred locale; any other
        // value leaves LocaleHolder.locale alone.
        if (CommonUtils.loadLanguageIndex(this) == -1) {
            Locale locale;
            // LocaleList exists from API 24. On older versions, Locale.getDefault is the only
            // source.
            if (Build.VERSION.SDK_INT >= 24) {
                locale = LocaleList.getDefault().get(0);
                Intrinsics.checkNotNullExpressionValue(locale, "LocaleList.getDefault().get(0)");
            } else {
                locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "Locale.getDefault()");
            }
            LocaleHolder.locale = locale;
            try {
                Resources resources = getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
                Configuration configuration = resources.getConfiguration();
                configuration.setLocale(LocaleHolder.locale);
                getApplicationContext().createConfigurationContext(configuration);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The preference models (Kotpref) read and write through the application context.
        Kotpref.INSTANCE.init(this);
        if (!isMainProcess()) {
            return;
        }
        // From this point on, the steps run only in the main process.
        AppHelper.application = this;
        registerActivityLifecycleCallbacks(new ActivityTracker());
        initFontList();
        Locale firstEntry = LocaleUtils.LocaleFactory.forIndex(0);
        CommonUtils.loadLanguageIndex(this);
        try {
            Resources resources = getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
            Configuration configuration = resources.getConfiguration();
            configuration.setLocale(LocaleHolder.locale);
            getApplicationContext().createConfigurationContext(configuration);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
