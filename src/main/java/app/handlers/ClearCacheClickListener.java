/*
 * Confirming the dialog wipes the app's stored state and then schedules a follow-up action.
 * onClick swaps any showing loading dialog for a new cancelable progress dialog. It then cancels
 * the reminder alarm, resets the saved language index to -1 and shuts down text-to-speech. Next it
 * clears each shared-preferences store named after an entry of a subdirectory of the app data
 * directory, and deletes that data directory tree. Last, it posts an ActionRunnable of type 8 on
 * the settings container view with a one-second delay.
 */
package app.handlers;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.zj.lib.setting.view.ContainerView;

import java.io.File;

import analytics.Analytics;
import database.AppDatabase;
import kotlin.io.FilesKt;
import app.helper.AppHelper;
import java.util.Iterator;
import app.background.ActionRunnable;
import kotlin.text.StringsKt;
import tts.TtsManager;
import tts.TtsService;
import app.util.CommonUtils;
import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.GeneralSettingsActivity;

public final class ClearCacheClickListener implements DialogInterface.OnClickListener {
    public final GeneralSettingsActivity activity;
    public final Context context;

    public ClearCacheClickListener(GeneralSettingsActivity generalSettingsActivity, GeneralSettingsActivity context) {
        this.activity = generalSettingsActivity;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Analytics.logAction(AppHelper.decodeString("", ""));
        try {
            // The dialog reference lives on the activity, so an older one still on screen is
            // closed and dropped first. The catch prints any failure from dismiss and lets the
            // reset go on.
            if (this.activity.loadingDialog != null && this.activity.loadingDialog.isShowing()) {
                if (this.activity.loadingDialog != null) {
                    this.activity.loadingDialog.dismiss();
                }
                this.activity.loadingDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ProgressDialog dialog = ProgressDialog.show(this.activity, null, this.activity.getString(R.string.loading));
        this.activity.loadingDialog = dialog;
        if (dialog != null) {
            dialog.setCancelable(true);
        }
        // The alarm, language index and speech services are reset before any files are removed.
        AppDatabase.Companion.getInstance(this.activity).getReminderManager().cancelAlarm();
        CommonUtils.saveLanguageIndex(this.context, -1);
        Context appContext = this.context.getApplicationContext();
        TtsService.getInstance(appContext).shutdown();
        TtsManager.getInstance(appContext).release();
        // Each entry name, with a decoded substring removed, gives a preferences name whose
        // contents are cleared through its editor. apply() writes in the background.
        for (String substring : new File(this.context.getCacheDir().getParent(), AppHelper.decodeString("", "")).list()) {
            this.context.getSharedPreferences(StringsKt.replace(substring, AppHelper.decodeString("", ""), "", false), 0).edit().clear().apply();
        }
        // Delete the app's data directory bottom-up
        kotlin.io.FileTreeWalk walker = FilesKt.walkBottomUp(new File(this.context.getCacheDir().getParent()));
        // Bottom-up order visits children before their parent, so each directory is already
        // emptied when its own delete is tried.
        Iterator<File> it = walker.iterator();
        boolean success = true;
        while (it.hasNext()) {
            File file = (File) it.next();
            // A file counts as removed if delete succeeds or it no longer exists. Once any file
            // fails, success stays false for the rest of the walk.
            success = (file.delete() || !file.exists()) && success;
        }
        ((ContainerView) this.activity.getView(R.id.mContainerView)).postDelayed(new ActionRunnable(8, this.activity, this.context), 1000L);
    }
}
