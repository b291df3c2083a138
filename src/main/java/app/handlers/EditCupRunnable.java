/*
 * Runs one of two steps for the cup editor, chosen by type. Type 0 counts all cups through the DAO
 * off the UI thread and passes the count to a TaskRunnable of type 10 on the UI thread. Any other
 * type returns the cup's id to the caller and closes the screen.
 */
package app.handlers;

import app.helper.AppHelper;
import kotlin.jvm.internal.Ref;
import app.tasks2.TaskRunnable;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.EditCupActivity;

public final class EditCupRunnable implements Runnable {
    public final int type;
    public final EditCupActivity activity;

    @Override
    public final void run() {
        EditCupActivity editCup = this.activity;
        switch (this.type) {
            case 0:
                {
                    // The count is wrapped in an IntRef so the UI-thread task receives it as a
                    // holder object.
                    Ref.IntRef allSize = new Ref.IntRef();
                    allSize.element = editCup.cupsDao.getAll().size();
                    editCup.runOnUiThread(new TaskRunnable(10, allSize, editCup));
                    return;
                }
            default:
                {
                    // Return the edited cup's id to the caller
                    editCup.getIntent().putExtra(AppHelper.decodeString("", ""), editCup.cup.getId());
                    // The caller gets result code 200, not RESULT_OK (-1), so its check has to
                    // match 200.
                    editCup.setResult(200, editCup.getIntent());
                    editCup.finish();
                    return;
                }
        }
    }

    public EditCupRunnable(EditCupActivity editCupActivity, int type) {
        this.type = type;
        this.activity = editCupActivity;
    }
}
