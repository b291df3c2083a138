package app.dispatch;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import com.chad.library.adapter.base.BaseQuickAdapter;



import app.helper.AppHelper;




import kotlin.jvm.internal.Intrinsics;



import app.dialog2.InputDialog;
import app.dialog2.PickerDialog;



import app.handlers.NoteInputListener;
import app.handlers.ReminderSmartSkipCallback;


import app.dao.TimeUtils;



import app.ui.rows.IconTextRowItem;

import rowbase.RowActionCallback;
import rowbase.RowDescriptor;

import kotlin.jvm.internal.Ref;

import dates.DateUtils;


import java.util.regex.Pattern;


import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.data.Cups;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.EditCupActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.MyProfileActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.ReminderActivity;

public final class SwitchCallback implements Continuation, BaseQuickAdapter.OnItemClickListener, RowActionCallback {
   public final int type;
   public final Object target;

   public SwitchCallback(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   /**
    * Обрабатывает выбор новой иконки стакана.
    * Проверяет, отличается ли выбранная иконка от текущей, и при необходимости обновляет её.
    */
   @Override
	public final void onItemClick(BaseQuickAdapter cuts, View view, int position) {
		EditCupActivity activity = (EditCupActivity) this.target;
		AppHelper.decode("", "");

		Object item = cuts.getData().get(position);
		String cutIcon = (String) item;

		boolean iconChanged;
		Cups cup = activity.cup;
		if (cup != null) {
			iconChanged = !Intrinsics.areEqual(cup.getIcon(), cutIcon);
		} else {
			Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decode("", ""));
			throw null;
		}

		if (iconChanged) {
			Cups cup2 = activity.cup;
			if (cup2 != null) {
				cup2.setIcon(cutIcon);
				ImageView imageView = (ImageView) activity.getView(R.id.iv_cup_icon);
				Resources resources = AppHelper.getAppContext().getResources();
				Cups cup3 = activity.cup;
				if (cup3 == null) {
					Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decode("", ""));
					throw null;
				}
				int identifier = resources.getIdentifier(
						cup3.getIcon(),
						AppHelper.decode("", ""),
						AppHelper.getAppContext().getPackageName()
				);
				imageView.setImageResource(identifier);

				cuts.notifyDataSetChanged();
			} else {
				Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decode("", ""));
				throw null;
			}
		}
	}

   @Override
   public final void onAction() {
      switch (this.type) {
         case 9:
            MyProfileActivity profileActivity = (MyProfileActivity)this.target;
            RowDescriptor row = profileActivity.getContainerView().getRowDescriptor(R.id.profile_nickname);
            IconTextRowItem rowItem = (IconTextRowItem)row;
            Ref.ObjectRef dialogRef = new Ref.ObjectRef<>();
            InputDialog dialog = new InputDialog(profileActivity);
            dialogRef.element = dialog;
            String title = profileActivity.getResources().getString(R.string.nickname).trim();
            dialog.titleView.setText(title);
            String subtitle = rowItem.subtitle;
            int ordinal = dialog.inputType.ordinal();
            EditText editText = dialog.inputView;
            // the second input type gets the text cleaned by the pattern first
            if (ordinal != 0) {
               if (ordinal == 1) {
                  subtitle = Pattern.compile(AppHelper.decode("", "")).matcher(subtitle).replaceAll("").trim();
                  editText.setText(subtitle);
                  editText.setSelection(editText.length());
               }
            } else {
               editText.setText(subtitle);
               editText.setSelection(editText.length());
            }
            dialog.selectAll = true;
            dialog.listener = new NoteInputListener(rowItem, profileActivity, dialogRef);
            dialog.show();
            return;
         default:
            ReminderActivity reminderActivity = (ReminderActivity)this.target;

            if (AppHelper.checkExactAlarmPermission(reminderActivity)) {
               long now = System.currentTimeMillis();
               // ignore taps that follow the previous one within 500 ms
               boolean clickAllowed;
               if (now - DateUtils.lastClickTime < 500L) {
                  clickAllowed = false;
               } else {
                  clickAllowed = true;
               }

               DateUtils.lastClickTime = now;

               if (clickAllowed) {
                  AppHelper.decode("", "");
                  if (TimeUtils.minuteLabels.isEmpty()) {
                     TimeUtils.minuteLabels = TimeUtils.buildMinuteLabels(reminderActivity);
                  }

                  String[] minuteArrayString = TimeUtils.minuteLabels.toArray(new String[0]);

                  PickerDialog reminderSkipTime = new PickerDialog(
                          reminderActivity,
                          minuteArrayString,
                          reminderActivity.selectedIndex);

                  String reminderSkipStr = reminderActivity.getResources().getString(R.string.reminder_smart_skip);

                  reminderSkipTime.setDialogTitle(reminderSkipStr);
                  reminderSkipTime.showWithCallback(new ReminderSmartSkipCallback(reminderActivity));
               }
            }
      }
   }

   @Override
   public final Object then(Task task) {
      switch (this.type) {
         case 4:
            TaskCompletionSource source = (TaskCompletionSource)this.target;
            if (task.isSuccessful()) {
               source.setResult(task.getResult());
            } else if (task.getException() != null) {
               source.setException(task.getException());
            }

            return null;
      }
      return null;
   }
}
