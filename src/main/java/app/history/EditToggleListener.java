/*
 * Switches the TodayFragment's tv_edit label to the close string when edit mode starts and back to
 * the edit string when it ends. If the view is not found, the label is left as it is.
 */
package app.history;

import android.widget.TextView;

import app.editing.EditModeListener;
import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class EditToggleListener implements EditModeListener {

   public final TodayFragment owner;

   @Override
   public void onEditModeEntered() {
      TextView editView = (TextView)this.owner.findView(R.id.tv_edit);
      if(editView != null) {
         editView.setText(this.owner.getString(R.string.close));
      }
   }

   @Override
   public void onEditModeExited() {
      TextView editView = (TextView)this.owner.findView(R.id.tv_edit);
      if(editView != null) {
         editView.setText(this.owner.getString(R.string.edit));
      }
   }

   public EditToggleListener(TodayFragment owner) {
      super();
      this.owner = owner;
   }
}
