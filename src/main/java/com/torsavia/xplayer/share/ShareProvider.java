package com.torsavia.xplayer.share;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

import app.context.AppContextHolder;

/**
 * Shares the player's video files with other apps through content URIs
 * (authority: the package name + ".share").
 */
public final class ShareProvider extends FileProvider {
    public static Uri getUri(File file) {
        Context context = AppContextHolder.context;
        try {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".share", file);
        } catch (Exception e) {
            // A path that no root covers (or no provider yet) is handed on as a file URI.
            return Uri.fromFile(file);
        }
    }
}
