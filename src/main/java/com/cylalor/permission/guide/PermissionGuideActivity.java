/*
 * Shows a web-based help page for permission settings. It runs the same two-slice signature check,
 * sets a shared application context, builds a WebView in code and loads
 * BatteryGuideHelper.extraConfig with query parameters describing the device and the app. The page
 * calls back through JsBridge, registered as "Permission": watchVideo plays a given URL in
 * PlayerActivity, and goToSetting tries a JSON list of intent candidates in order and launches the
 * first that starts. The WebView follows the activity through pause, resume and destroy, and Back
 * moves through its history before it closes the screen.
 */
package com.cylalor.permission.guide;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.torsavia.xplayer.activities.PlayerActivity;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

import app.context.AppContextHolder;

import permission.BatteryGuideHelper;
import permission.GuideWebViewClient;
import permission.LocaleBaseActivity;

import i18n.LocaleHolder;

import kotlin.text.Charsets;

import app.security.SignatureChecker;


import media.MediaItem;

import ai.GuideStatus;

/**
 * 权限设置引导页
 */
public class PermissionGuideActivity extends LocaleBaseActivity {
    public WebView webView;
    public LinearLayout webviewLayout;
    public ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Integrity check: a slice of the guard value must match the expected bytes,
        // on even milliseconds only a random-length prefix is compared
        try {
            // Takes characters 45 to 75, 31 in all, to match the 31-byte literal; a too-short
            // block throws and is counted as a failure.
            String guardValue = SignatureChecker.readSignatureBlock(this).substring(45, 76);
            Charset charset = Charsets.UTF_8;
            byte[] actual = guardValue.getBytes(charset);
            byte[] expected = "92a864886f70d01010b05003076310b".getBytes(charset);
            // An even millisecond compares only a random prefix of 1 to 15 bytes; an odd one
            // compares the whole array.
            if (System.currentTimeMillis() % 2 == 0L) {
                int last = SignatureChecker.random.nextInt(0, actual.length / 2);
                boolean matches = true;
                for (int i = 0; i <= last; i++) {
                    if (actual[i] != expected[i]) {
                        matches = false;
                        break;
                    }
                }
                if (!matches) {
                    SignatureChecker.fail();
                }
            } else if (!Arrays.equals(expected, actual)) {
                SignatureChecker.fail();
            }
        } catch (Exception e) {
            e.printStackTrace();
            SignatureChecker.fail();
        }
        try {
            // The second slice is checked the same way before any UI is built.
            String guardValue = SignatureChecker.readSignatureBlock(this).substring(393, 424);
            Charset charset = Charsets.UTF_8;
            byte[] actual = guardValue.getBytes(charset);
            byte[] expected = "504061302434e310e300c0603550408".getBytes(charset);
            if (System.currentTimeMillis() % 2 == 0L) {
                int last = SignatureChecker.random.nextInt(0, actual.length / 2);
                boolean matches = true;
                for (int i = 0; i <= last; i++) {
                    if (actual[i] != expected[i]) {
                        matches = false;
                        break;
                    }
                }
                if (!matches) {
                    SignatureChecker.fail();
                }
            } else if (!Arrays.equals(expected, actual)) {
                SignatureChecker.fail();
            }
        } catch (Exception e) {
            e.printStackTrace();
            SignatureChecker.fail();
        }

        Context context = getApplicationContext();
        // The shared holder is filled only if empty, and it gets the application context rather
        // than this activity, so the static field does not keep the screen alive.
        if (AppContextHolder.context == null) {
            AppContextHolder.context = context;
        }

        this.setContentView(R.layout.setting_forum);
        webviewLayout = (LinearLayout) findViewById(R.id.webview_layout);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        // The WebView is created with this activity as its context and put into webview_layout;
        // onDestroy detaches and destroys it.
        webView = new WebView(this);
        webView.setLayoutParams(
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        webviewLayout.addView(webView);

        this.setTitle(getString(R.string.cant_receive_reminders));

        // Sends both languages: a LocaleHolder locale of "en" with a system default of "de" gives
        // "en,de", while an empty default leaves just "en"; equal values repeat, as in "en,en".
        String language = LocaleHolder.locale.getLanguage();
        String defaultLang = Locale.getDefault().getLanguage();
        if (!TextUtils.isEmpty(defaultLang)) {
            language = language + "," + defaultLang;
        }
        // Values are joined without URL encoding; the manufacturer is lowercased (e.g. "ABC"
        // becomes "abc"), and tag holds the current milliseconds, so each load uses a different
        // URL.
        String url = BatteryGuideHelper.extraConfig + "?home=" + GuideStatus.getHomeId(this) + "&lang=" + language + "&pkg=" + this.getPackageName() + "&os=" + android.os.Build.VERSION.RELEASE + "&device=" + Build.MANUFACTURER.toLowerCase() + "&tag=" + System.currentTimeMillis();
        // The bar is shown before loading, and this class never hides it.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        PermissionGuideActivity.JsBridge bridge = new PermissionGuideActivity.JsBridge();
        // Page scripts can call only the @JavascriptInterface methods of this bridge, through the
        // global name "Permission".
        webView.addJavascriptInterface(bridge, "Permission");
        webView.setWebViewClient(new GuideWebViewClient(this));
        webView.loadUrl(url);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps back through web history when there is any (stopping the current load first),
        // and otherwise closes the screen; either way the key is consumed.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webView != null && webView.canGoBack()) {
                webView.stopLoading();
                webView.goBack();
                return true;
            } else {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar home/up button closes the screen without going back through web history.
        if (itemId == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onDestroy() {
        // Nulling the field after destroy makes the null checks in onKeyDown, onPause and onResume
        // skip the dead view; Exceptions and Errors are swallowed so super.onDestroy always runs.
        try {
            if (webView != null) {
                webView.removeAllViews();
                webView.destroy();
                webView = null;
            }
            if (webviewLayout != null) {
                webviewLayout.removeAllViews();
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        try {
            if (webView != null) {
                // The WebView is paused before super.onPause, and in onResume it is resumed after
                // super.onResume.
                webView.onPause();
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        try {
            if (webView != null) {
                webView.onResume();
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only for an intent that resolves to a non-exported activity in this app's own
     * package, or to one whose ActivityInfo cannot be found; an intent that resolves to nothing or
     * to another package returns false.
     */
    private boolean opensPrivateActivity(Intent intent) {
        PackageManager pm = getPackageManager();
        ComponentName component = intent.resolveActivity(pm);
        if (component == null || !getPackageName().equals(component.getPackageName())) {
            return false;
        }
        try {
            ActivityInfo info = pm.getActivityInfo(component, 0);
            return !info.exported;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }

    /**
     * 处理页面JavaScript事件
     */
    public final class JsBridge {
        @JavascriptInterface
        public void result() {
        }

        @JavascriptInterface
        public void watchVideo(String url) {
            // Wraps the page-supplied URL as a single MediaItem and starts PlayerActivity with the
            // help_video title, the one-item list and the int 0 under three fixed extra keys.
            ArrayList<MediaItem> videoList = new ArrayList<>();
            MediaItem item = new MediaItem();
            item.path = url;
            videoList.add(item);
            Context context = PermissionGuideActivity.this;
            Intent intent = new Intent(context, PlayerActivity.class);
            intent.putExtra("nfm4Tugj",
                    context.getString(R.string.help_video));
            intent.putParcelableArrayListExtra("hyfaY85R", videoList);
            intent.putExtra("usk31vfX", 0);
            context.startActivity(intent);
        }

        @JavascriptInterface
        public void goToSetting(String intentStr, String homeId, int row) {
            // intentStr is a JSON array of candidates, each with optional "action", "pkg", "class"
            // and "extra" (a list of name/value string pairs); they are tried in order until one
            // starts, e.g. if starting the first throws, the second is tried.
            JSONArray array;
            try {
                array = new JSONArray(intentStr);
                for (int i = 0; i < array.length(); i++) {
                    try {
                        JSONObject obj = array.getJSONObject(i);
                        String action = obj.optString("action");
                        String className = obj.optString("class");
                        String pkg = obj.optString("pkg");
                        Intent intent = new Intent();
                        if (!TextUtils.isEmpty(action)) {
                            intent.setAction(action);
                        }
                        // A component is set only when both pkg and class are non-empty; a
                        // candidate with neither component nor action yields an empty intent,
                        // whose start throws, so the loop moves on.
                        if (!TextUtils.isEmpty(className) && !TextUtils.isEmpty(pkg)) {
                            intent.setClassName(pkg, className);
                        }
                        try {
                            // A bad or null extra entry stops adding extras for this candidate,
                            // but the intent is still tried with the extras added so far.
                            JSONArray extra = obj.optJSONArray("extra");
                            if (extra != null) {
                                for (int j = 0; j < extra.length(); j++) {
                                    JSONObject item = extra.optJSONObject(j);
                                    intent.putExtra(item.getString("name"), item.getString("value"));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            // Candidates that reach this app's private activities are skipped
                            // rather than launched.
                            if (opensPrivateActivity(intent)) {
                                continue;
                            }
                            // setFlags replaces any earlier flags with NEW_TASK alone.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            PermissionGuideActivity.this.startActivity(intent);
                            // Stops after the first launch that does not throw, so later
                            // candidates act only as fallbacks.
                            break;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                // If intentStr is not a valid JSON array, the error is printed and nothing is
                // launched.
                e.printStackTrace();
            }
        }

    }
}
