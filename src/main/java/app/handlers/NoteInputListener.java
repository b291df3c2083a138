/*
 * Takes the nickname dialog's result: confirming stores the text in the nickname preference, puts
 * it in the row's subtitle and rebuilds the container's groups. Cancel changes nothing.
 */
package app.handlers;

import com.zj.lib.setting.view.ContainerView;

import app.dao.UserPreferences;
import app.dialog2.InputDialog;
import app.ui.rows.IconTextRowItem;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.MyProfileActivity;
import kotlin.jvm.internal.Ref;

/** The profile's nickname dialog: OK saves the nickname and shows it in its row. */
public final class NoteInputListener implements InputDialog.InputListener {

    public final IconTextRowItem row;
    public final MyProfileActivity activity;
    public final Ref.ObjectRef dialogRef;

    public NoteInputListener(IconTextRowItem row, MyProfileActivity activity, Ref.ObjectRef dialogRef) {
        this.row = row;
        this.activity = activity;
        this.dialogRef = dialogRef;
    }

    @Override
    public void onConfirm(String text) {
        // Property index 5 is passed with the nickname delegate.
        UserPreferences.nicknameDelegate.setValue(UserPreferences.INSTANCE, UserPreferences.propertyDelegates[5], text);
        row.subtitle = text;
        ContainerView container = activity.getContainerView();
        // Rebuilding after the subtitle is set lets the row show the new text.
        container.buildGroups();
    }

    @Override
    public void onCancel() {
    }
}
