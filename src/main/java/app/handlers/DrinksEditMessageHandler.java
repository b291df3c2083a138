/*
 * Handler callback that redraws the drink-editing screen when a message whose what equals the
 * activity's initialMessage arrives; any other message is left untouched. It refreshes the drinks
 * adapter, then fills the icon, title, water-content line, volume and time views from the
 * activity's selectedDrinks, volume and time fields. It returns false, so Handler still passes the
 * message on to its own handleMessage.
 */
package app.handlers;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;

import app.dao.UnitFormatter;
import app.helper.AppHelper;
import app.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.DrinksEditActivity;

public final class DrinksEditMessageHandler implements Handler.Callback {
    public final DrinksEditActivity activity;

    public DrinksEditMessageHandler(DrinksEditActivity drinksEditActivity) {
        this.activity = drinksEditActivity;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        int initialValue = DrinksEditActivity.initialValue;
        String decoded = AppHelper.decodeString("", "");
        DrinksEditActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, decoded);
        Intrinsics.checkNotNullParameter(msg, AppHelper.decodeString("", ""));

        if (msg.what == activity.initialMessage) {
            DrinksEditActivity.DrinksAdapter drinksAdapter = (DrinksEditActivity.DrinksAdapter) activity.adapter$delegate.getValue();

            drinksAdapter.refresh();

            ImageView imageView = (ImageView) activity.findCachedView(R.id.ivIcon);
            // The drink's icon is stored as a resource name and resolved at run time with
            // getIdentifier against this package; a name that matches no resource yields 0.
            int identifier = activity.getResources().getIdentifier(activity.selectedDrinks.getIcon(), AppHelper.decodeString("", ""), activity.getPackageName());
            imageView.setImageResource(identifier);

            String format = UnitFormatter.formatAmount(activity, activity.volume);
            TextView textView = (TextView) activity.findCachedView(R.id.tvTitle);
            // The title joins the formatted volume, a decoded separator and the drink's localized
            // name, looked up from the drink's name used as a string resource name.
            String str = new StringBuilder(format).append(AppHelper.decodeString("", ""))
                    .append(AppHelper.getStringResourceByName(activity, activity.selectedDrinks.getName())).toString();
            textView.setText(str);

            Integer id = activity.selectedDrinks.getId();

            // Drink id 1 hides the water-content line with INVISIBLE, which keeps its layout
            // space; a null id or any other id shows it.
            if (id == null || id != 1) {
                ((TextView) activity.findCachedView(R.id.tvContent)).setVisibility(View.VISIBLE);
                float volume = activity.volume;
                // Water content is the volume multiplied by getWaterPercent and truncated to long,
                // so a volume of 250 and a value of 0.9 give 225.
                String format1 = UnitFormatter.formatAmount(activity, (long) (activity.selectedDrinks.getWaterPercent() * volume));

                TextView textView2 = (TextView) activity.findCachedView(R.id.tvContent);
                String string = activity.getResources()
                        .getString(R.string.edit_water_content);

                Intrinsics.checkNotNullExpressionValue(string, AppHelper.decodeString("", ""));

                // edit_water_content is used as a format pattern that takes the formatted water
                // amount as its single argument.
                String format2 = String.format(string, Arrays.copyOf(new Object[]{format1}, 1));
                Intrinsics.checkNotNullExpressionValue(format2, AppHelper.decodeString("", ""));
                textView2.setText(format2);

            } else {
                ((TextView) activity.findCachedView(R.id.tvContent)).setVisibility(View.INVISIBLE);
            }

            ((TextView) activity.findCachedView(R.id.tvVolume)).setText(UnitFormatter.formatAmount(activity, activity.volume));

            ((TextView) activity.findCachedView(R.id.tvTime)).setText(CommonUtils.formatDateWithZone(activity.time) +
                    AppHelper.decodeString("", "") + CommonUtils.formatDateTimeLong(activity.time));
        }
        return false;
    }
}
