/*
 * WebViewClient for PermissionGuideActivity that hides the activity's progress bar once a page
 * finishes loading. URL and resource loading go to the default behavior, and onReceivedError is
 * overridden with an empty body.
 */
package permission;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cylalor.permission.guide.PermissionGuideActivity;

public final class GuideWebViewClient extends WebViewClient {

    public final PermissionGuideActivity activity;

    public GuideWebViewClient(PermissionGuideActivity permissionGuideActivity) {
        this.activity = permissionGuideActivity;
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        return super.shouldOverrideUrlLoading(webView, str);
    }

    /**
     * progressBar is read from the activity on each call and is skipped when null; the visibility
     * value 8 is View.GONE.
     */
    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        View progressBar = this.activity.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(8);
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onLoadResource(WebView webView, String str) {
        super.onLoadResource(webView, str);
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
    }
}
