/*
 * Handles messages posted to DrinksSelectActivity's handler and picks the work by message.what.
 * The load code refreshes both adapters and, once a drink and a cup are both selected, redraws the
 * header icon, title and water-content line. The save code reads a custom amount from the
 * message's Bundle and switches the customize row between its checked look and its placeholder
 * look. Any other code is ignored. All state is read from, and written to, the activity's fields
 * and views.
 */
package app.handlers;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;

import app.dao.UnitFormatter;
import app.helper.AppHelper;
import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.DrinksSelectActivity;

public final class SelectMessageHandler implements Handler.Callback {
    public final DrinksSelectActivity activity;

    public SelectMessageHandler(DrinksSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean handleMessage(Message message) {
        // The what values are compared with fields on the activity, so senders must use the same
        // loadMessageWhat and saveMessageWhat the activity holds.
        if (message.what == activity.loadMessageWhat) {
            ((DrinksSelectActivity.CupsAdapter) activity.cupsAdapter.getValue()).notifyDataSetChanged();
            ((DrinksSelectActivity.DrinksAdapter) activity.drinksAdapter.getValue()).notifyDataSetChanged();

            // Without both selections only the lists are refreshed, and the header keeps its
            // previous content.
            if (activity.selectedDrink != null && activity.selectedCup != null) {
                final ImageView imageIcon = (ImageView) activity.getView(R.id.ivIcon);
                final Resources resources = activity.getResources();
                // The icon is looked up by the drink's icon name in this app's package.
                // getIdentifier returns 0 when nothing matches.
                final int identifier = resources.getIdentifier(
                        activity.selectedDrink.getIcon(),
                        AppHelper.decodeString("", ""),
                        activity.getPackageName()
                );
                imageIcon.setImageResource(identifier);
                final String formatVolume = UnitFormatter.formatVolume(
                        activity,
                        activity.selectedCup.getAmount()
                );
                final TextView tvTitle = (TextView) activity.getView(R.id.tvTitle);
                // The title is the formatted cup volume, then a separator string, then the drink's
                // name resolved as a string resource name.
                String volumeTextWithUnit = new StringBuilder(formatVolume)
                        .append(AppHelper.decodeString("", ""))
                        .append(
                                AppHelper.getStringResourceByName(
                                        activity,
                                        activity.selectedDrink.getName()
                                )
                        )
                        .toString();
                tvTitle.setText(volumeTextWithUnit);
                final Integer drinkId = activity.selectedDrink.getId();
                // The null check guards the unboxing of the Integer. The drink with id 1 hides the
                // content line.
                if (drinkId != null && drinkId == 1) {
                    final TextView tvContent = (TextView) activity.getView(R.id.tvContent);
                    // 4 is View.INVISIBLE, so the line keeps its space in the layout; the 0 used
                    // below is View.VISIBLE.
                    tvContent.setVisibility(4);
                } else {
                    final TextView tvContent = (TextView) activity.getView(R.id.tvContent);
                    tvContent.setVisibility(0);
                    final float cupAmount = activity.selectedCup.getAmount();
                    final String waterContent =
                            UnitFormatter.formatVolume(
                                    activity,
                                    (long) (activity.selectedDrink.getWaterPercent() * cupAmount)
                            );
                    final TextView tvContent2 = (TextView) activity.getView(R.id.tvContent);
                    final Resources resources2 = activity.getResources();
                    final String contentFormat = resources2.getString(R.string.edit_water_content);
                    final Object[] waterContentArgs = new Object[]{waterContent};
                    final String formattedContent =
                            String.format(
                                    contentFormat,
                                    Arrays.copyOf(waterContentArgs, waterContentArgs.length)
                            );
                    tvContent2.setText(formattedContent);
                }
            }
        } else if (message.what == activity.saveMessageWhat) {
            // Stays 0 when the Bundle lookup throws, which the branch below treats as no custom
            // amount.
            long customAmount = 0L;
            try {
                customAmount = message.getData().getLong(AppHelper.decodeString("", ""), 0L);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A positive amount shows the formatted volume in black with the check icon. Zero or a
            // negative amount resets the row to the gray input_here placeholder.
            if (customAmount > 0L) {
                final ImageView rbCustomize = (ImageView) activity.getView(R.id.rbCustomize);
                rbCustomize.setImageResource(R.drawable.icon_general_check_a);
                final TextView tvCustomize = (TextView) activity.getView(R.id.tvCustomize);
                final String formattedCustom = UnitFormatter.formatVolume(activity, customAmount);
                tvCustomize.setText(formattedCustom);
                final TextView tvCustomize2 = (TextView) activity.getView(R.id.tvCustomize);
                final Resources resources3 = activity.getResources();
                tvCustomize2.setTextColor(resources3.getColor(R.color.black));
            } else {
                final ImageView rbCustomize = (ImageView) activity.getView(R.id.rbCustomize);
                rbCustomize.setImageResource(R.drawable.ic_general_uncheck);
                final TextView tvCustomize = (TextView) activity.getView(R.id.tvCustomize);
                tvCustomize.setText(activity.getString(R.string.input_here));
                final TextView tvCustomize2 = (TextView) activity.getView(R.id.tvCustomize);
                final Resources resources3 = activity.getResources();
                tvCustomize2.setTextColor(resources3.getColor(R.color.gray_ccc));
            }
        }
        // Returning false lets the Handler also run its own handleMessage after this callback.
        return false;
    }
}
