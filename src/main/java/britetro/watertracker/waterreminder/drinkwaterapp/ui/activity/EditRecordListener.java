/*
 * Routes both a tap on a water record and its edit action from WaterRecordAdapter to
 * HistoryDetailActivity.openEditor, so either gesture opens the same editor for the owning
 * activity.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.ui.activity;

import adapter.WaterRecordAdapter;

import strings.StringDecoder;

import britetro.watertracker.waterreminder.drinkwaterapp.data.WaterRecord;

public final class EditRecordListener implements WaterRecordAdapter.OnRecordActionListener {

   public final HistoryDetailActivity activity;

   public EditRecordListener(final HistoryDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onRecordClick(final WaterRecord record) {
      // The value from decode is not kept, and the record goes straight to openEditor.
      StringDecoder.decode("", "");
      HistoryDetailActivity.openEditor(this.activity, record);
   }

   @Override
   public final void onRecordEdit(final WaterRecord record) {
      StringDecoder.decode("", "");
      HistoryDetailActivity.openEditor(this.activity, record);
   }
}
