package tts;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

import com.torsavia.xplayer.share.ShareProvider;

/**
 * Links out of the app: a video in another player, an app's store page.
 */
public final class AppLinks {
    private AppLinks() {
    }

    /** True when another app took the video. */
    public static boolean openVideo(Activity activity, String path) {
        if (activity == null || TextUtils.isEmpty(path)) {
            return false;
        }
        Uri uri = path.contains("://") ? Uri.parse(path) : ShareProvider.getUri(new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "video/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** The store page of packageName; referrer is appended to the query as given. */
    public static void openStore(Activity activity, String packageName, String referrer) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName + referrer)));
        } catch (Exception e) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName + referrer)));
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /** Reached only when the rules override (blank in this build) is set: the rules go on unchanged. */
    public static String convert(String rules) {
        return rules;
    }
}
