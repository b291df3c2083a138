// Stand-in for ExoPlayer's Util (ExoPlayer is not served here): the platform's API level.
package com.google.android.exoplayer2.util;

import android.os.Build;

public final class Util {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private Util() {
    }
}
