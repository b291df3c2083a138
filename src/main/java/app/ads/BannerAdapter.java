package app.ads;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;

import com.google.android.gms.internal.ads.zzcam;

import ads.AdManager;
import ads2.SequentialAdListener;
import mediation.AdListenerInterface;
import mediation.SequentialAdHandler;
import admodel.AdData;
import admodel.AdError;
import app.faq.TaskDispatcher;
import app.helper.AppHelper;
import logging.AppLogger;
import mj.i_2;

public final class BannerAdapter extends SequentialAdHandler {
    public static final String KEY_TEST_FLAG = AppHelper.xorDecrypt("", "");
    public static final String KEY_SERVER_LABEL = AppHelper.xorDecrypt("", "");
    public static final String KEY_PENDING_FLAG = AppHelper.xorDecrypt("", "");
    public static final String KEY_MAX_WIDTH = AppHelper.xorDecrypt("", "");
    public final String tag = AppHelper.xorDecrypt("", "");
    public l9.b_2 adView;
    public TaskDispatcher responseInfo;
    public String serverLabel;
    public boolean testMode;
    public boolean pendingFlag;
    public String adUnitId = "";
    public int maxWidth = -1;
    public AdListenerInterface.AdCallback callback;

    @Override
    public final void loadAd(Activity activity, AdData adData, AdListenerInterface.AdCallback listener) {
        AppLogger.getInstance().getClass();
        String s = tag;
        AppLogger.log(s + AppHelper.xorDecrypt("", ""));
        if (activity == null || adData == null || adData.adConfig == null || listener == null) {
            if (listener == null) {
                throw new IllegalArgumentException(androidx.activity.b_2.g(s).append(AppHelper.xorDecrypt("", "")).toString());
            }
            AdError error = new AdError(androidx.activity.b_2.g(s).append(AppHelper.xorDecrypt("", "")).toString());
            listener.onAdFailed(activity, error);
            return;
        }
        this.callback = listener;
        AppHelper.xorDecrypt("", "");
        TaskDispatcher taskDispatcher = adData.adConfig;
        this.responseInfo = taskDispatcher;
        Bundle bundle = (Bundle) taskDispatcher.secondary;
        if (bundle != null) {
            testMode = bundle.getBoolean(KEY_TEST_FLAG);
            TaskDispatcher taskDispatcher1 = responseInfo;
            if (taskDispatcher1 == null) {
                i_2.l(AppHelper.xorDecrypt("", ""));
                throw null;
            }
            serverLabel = ((Bundle) taskDispatcher1.secondary).getString(KEY_SERVER_LABEL, "");
            TaskDispatcher info = responseInfo;
            if (info == null) {
                i_2.l(AppHelper.xorDecrypt("", ""));
                throw null;
            }
            pendingFlag = ((Bundle) info.secondary).getBoolean(KEY_PENDING_FLAG);
            TaskDispatcher info2 = responseInfo;
            if (info2 == null) {
                i_2.l(AppHelper.xorDecrypt("", ""));
                throw null;
            }
            maxWidth = ((Bundle) info2.secondary).getInt(KEY_MAX_WIDTH);
        }
        if (testMode) {
            AdsBootstrap.initializeAds();
        }
        AdManager.checkConsent(activity, pendingFlag, new DispatchCallback(activity, this, (SequentialAdListener) listener, 0));
    }

    // Adaptive banner size for the screen width unless a fixed height is configured.
    public final k9.g_2 buildAdSize(Activity activity) {
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        float f2 = displayMetrics.density;
        int i = (int) (displayMetrics.widthPixels / f2);
        k9.g_2 adSize;
        if (maxWidth <= 0) {
            adSize = k9.g_2.i;
            adSize = zzcam.zzc(activity, i, 50, 0);
            adSize.d = true;
        } else {
            adSize = k9.g_2.b(i, maxWidth);
        }
        AppHelper.xorDecrypt("", "");
        AppLogger.getInstance().getClass();
        AppLogger.log(adSize.c(activity) + AppHelper.xorDecrypt("", "") + adSize.a(activity));
        AppLogger.getInstance().getClass();
        AppLogger.log(adSize.a + AppHelper.xorDecrypt("", "") + adSize.b);
        return adSize;
    }

    @Override
    public final void destroy(Activity activity) {
        k9.k_2 adView = this.adView;
        if (adView != null) {
            adView.a();
        }
        this.adView = null;
        AppLogger.getInstance().getClass();
        AppLogger.log(tag + AppHelper.xorDecrypt("", ""));
    }

    @Override
    public final String describe() {
        return tag + "@" + AdListenerInterface.formatId(adUnitId);
    }

    public BannerAdapter() {
    }
}
