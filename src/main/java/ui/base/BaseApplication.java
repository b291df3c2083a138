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
import app.locale.LocaleEntry;
import app.locale.LocaleHolder;
import app.util.CommonUtils;

public abstract class BaseApplication extends Application {
    public abstract void onAppCreate();

    /**
     * Also runs onAppCreate on every call, including the call from onConfigurationChanged. Returns
     * true only when the process name read from /proc equals the package name. Any failure gives
     * an empty name and false.
     */
    public final boolean isMainProcess() {
        onAppCreate();
        String string;
        try {
            File file = new File("/proc/" + android.os.Process.myPid() + "/cmdline");
            BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
            String line = bufferedReader.readLine();
            mj.i_2.b(line, "mBufferedReader.readLine()");
            // trims blank and control characters from both ends of the process name
            int length = line.length() - 1;
            int start = 0;
            boolean fromEnd = false;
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
        return mj.i_2.a("britetro.watertracker.waterreminder.drinkwaterapp", string);
    }

    public void initFontList() {
        LocaleEntry[] entries = {LocaleHolder.localeA, LocaleHolder.localeB, LocaleHolder.localeC, LocaleHolder.localeD, LocaleHolder.localeE, LocaleHolder.localeF, LocaleHolder.localeG, LocaleHolder.localeH, LocaleHolder.localeI, LocaleHolder.localeJ, LocaleHolder.localeK, LocaleHolder.localeL, LocaleHolder.localeM, LocaleHolder.localeN, LocaleHolder.localeP, LocaleHolder.localeQ};
        ArrayList localeList = LocaleHolder.localeList;
        // The list is cleared first, so repeated calls do not add duplicate entries.
        localeList.clear();
        localeList.addAll((Collection) bj.g_2.q0(entries));
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        mj.i_2.g(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
        if (!isMainProcess()) {
            return;
        }
        // The system locale is followed only when loadLanguageIndex returns -1. Otherwise the
        // stored choice stays in place.
        if (CommonUtils.loadLanguageIndex(this) == -1) {
            Locale locale;
            if (Build.VERSION.SDK_INT >= 24) {
                // On API 24 and later, the first entry of the default LocaleList is used.
                locale = com.google.android.gms.internal.ads.i_2.e(LocaleList.getDefault());
                mj.i_2.b(locale, "LocaleList.getDefault().get(0)");
            } else {
                locale = Locale.getDefault();
                mj.i_2.b(locale, "Locale.getDefault()");
            }
            LocaleHolder.currentLocale = locale;
            try {
                Resources resources = getResources();
                mj.i_2.b(resources, "context.resources");
                Configuration configuration = resources.getConfiguration();
                configuration.setLocale(LocaleHolder.currentLocale);
                getApplicationContext().createConfigurationContext(configuration);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Secondary processes skip all of the app setup below.
        if (!isMainProcess()) {
            return;
        }
        AppHelper.application = this;
        registerActivityLifecycleCallbacks(new ActivityTracker());
        // The locale list is filled before the language index is loaded and the current locale is
        // applied.
        initFontList();
        LocaleEntry firstEntry = LocaleHolder.localeA;
        CommonUtils.loadLanguageIndex(this);
        try {
            Resources resources = getResources();
            mj.i_2.b(resources, "context.resources");
            Configuration configuration = resources.getConfiguration();
            configuration.setLocale(LocaleHolder.currentLocale);
            getApplicationContext().createConfigurationContext(configuration);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
