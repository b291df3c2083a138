/*
 * Copies the application Context into the shared static AppContextHolder.context when the provider
 * is created, so other code can read it without being passed one. The provider itself serves no
 * data: every query and change method returns null or 0.
 */
package com.zaldadex.workout.dateutils;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.context.AppContextHolder;

import kotlin.jvm.internal.Intrinsics;

public final class DateContextProvider extends ContentProvider {
    @Override
    public final boolean onCreate() {
        Context appContext = AppContextHolder.context;
        Context context = getContext();
        // Throws if getContext() returns null, so this path cannot store null in the holder.
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // Android creates content providers before Application.onCreate runs, so the holder is
        // filled early in app startup.
        AppContextHolder.context = context;
        return true;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public final String getType(Uri uri) {
        return null;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
