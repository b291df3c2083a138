/*
 * Builds the general settings list after a signature-slice check. Three RowStyle groups go into
 * the ContainerView: units and first day of week, privacy policy, and app reset. Each row carries
 * its own callback with an int code, and the container's rowListener is cleared. summaryText
 * builds the units subtitle from UserPreferences and WeightPreferences. findCachedViewById,
 * getView and getUnitText delegate to findCachedView and summaryText.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.ui.activity;

import app.dao.UserPreferences;
import app.dao.DefaultDataSeeder;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zj.lib.setting.view.ContainerView;

import androidx.core.content.res.ResourcesCompat;

import app.ui.rows.RowStyle;
import app.ui.rows.IconTextRowItem;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

import app.handlers.GeneralSettingsRowAction;



import app.background.DispatchingCallback;

import renbezo.view.ViewClickDispatcher;

import weight.tracking.WeightPreferences;
import weight.tracking.WeightUnitUtils;

import app.util.CommonUtils;
import ui.base.BaseToolbarActivity;
import app.helper.AppHelper;
import analytics.Analytics;
import app.security.SignatureChecker;
import window.WindowHelper;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class GeneralSettingsActivity extends BaseToolbarActivity {
    public static final int REQUEST_CODE = 0; // read by the shared dispatchers (renbezo/view, app/background) as they stand
    public static final int DEFAULT_VALUE = 0; // read by the shared dispatchers (renbezo/view, app/background) as they stand

  public static final int STATE = 0;

  public ProgressDialog loadingDialog;
  /**
   * Map from Integer view id to View, filled on demand by findCachedView.
   */
  public final LinkedHashMap viewCache = new LinkedHashMap();

  @Override
  public final int getLayoutId() {
    return R.layout.activity_general_settings;
  }

  @Override
  public final void initData() {
    // Integrity check: a slice of the app hash must match the expected bytes
    try {
      // Takes the 31 characters from index 581 to 611; a shorter block throws into the catch.
      String hashPart = SignatureChecker.readSignatureBlock(this).substring(581, 612);
      Charset charset = kotlin.text.Charsets.UTF_8;
      byte[] bytes = hashPart.getBytes(charset);
      byte[] expected = "".getBytes(charset);
      if (System.currentTimeMillis() % 2 == 0L) {
        kotlin.random.Random random = SignatureChecker.random;
        int half = bytes.length / 2;
        int index = 0;
        // last is drawn from 0 up to but excluding half, so for 31 bytes it falls in 0..14.
        int last = random.nextInt(0, half);
        int result;
        while (true) {
          if (index > last) {
            result = 134217728;
            break;
          }
          if (bytes[index] != expected[index]) {
            result = 16;
            break;
          }
          index++;
        }
        // The XOR is zero only when result is 134217728, meaning every checked byte matched.
        if ((result ^ 0x8000000) != 0) {
          SignatureChecker.fail();
          // This throw is caught by the catch below, which calls fail again and throws once more.
          throw null;
        }
      } else if (!Arrays.equals(expected, bytes)) {
        SignatureChecker.fail();
        throw null;
      }
    } catch (Exception e) {
      e.printStackTrace();
      SignatureChecker.fail();
      throw null;
    }
    WindowHelper.setup(this);
    CommonUtils.setTransparentStatusBar(this);
    CommonUtils.setLightSystemBars(this);
    CommonUtils.addStatusBarPadding((ConstraintLayout) findCachedView(
        R.id.cl_root));
    ((ImageView) findCachedView(R.id.iv_back)).setOnClickListener(new ViewClickDispatcher(this, 4));
    ArrayList<RowStyle> arrayList = new ArrayList<>();
    // Only the first group sets enabled; the other two groups set only clickable.
    RowStyle rowStyle = new RowStyle();
    rowStyle.clickable = true;
    rowStyle.enabled = true;
    int textSize = 16;
    // Converts the sp_16 dimension from pixels to sp; on any exception the default 16 stays.
    try {
      textSize = (int) Analytics.pxToSp(this, getResources().getDimensionPixelSize(R.dimen.sp_16));
    } catch (Exception e) {
      // keep the default size
    }
    // Clamps small results: a conversion that yields 10 becomes 12.
    if (textSize < 12) {
      textSize = 12;
    }
    IconTextRowItem iconTextRowItem = new IconTextRowItem(R.id.general_unit);
    iconTextRowItem.title = R.string.edit_profile_units;
    iconTextRowItem.trailingIconRes = R.drawable.ic_general_edit;
    // The subtitle reads as the volume unit name, a comma with no space, then the weight unit
    // label.
    iconTextRowItem.subtitle = summaryText();
    iconTextRowItem.titleSize = textSize;
    iconTextRowItem.trailingSize = textSize;
    iconTextRowItem.actionCallback = new DispatchingCallback(this, 14);
    rowStyle.addItem(iconTextRowItem);
    IconTextRowItem iconTextRowItem2 = new IconTextRowItem(R.id.general_day);
    iconTextRowItem2.title = R.string.first_day_of_week;
    iconTextRowItem2.subtitle =
        DefaultDataSeeder.weekStartNames(this)[UserPreferences.INSTANCE.getFirstDayOfWeek()];
    iconTextRowItem2.trailingIconRes = R.drawable.ic_general_edit;
    iconTextRowItem2.titleSize = textSize;
    iconTextRowItem2.trailingSize = textSize;
    iconTextRowItem2.actionCallback = new GeneralSettingsRowAction(this, 4);
    rowStyle.addItem(iconTextRowItem2);
    RowStyle rowStyle2 = new RowStyle();
    rowStyle2.clickable = true;
    IconTextRowItem iconTextRowItem3 = new IconTextRowItem(R.id.general_general_privacy);
    iconTextRowItem3.title = R.string.privacy_policy;
    iconTextRowItem3.titleSize = textSize;
    iconTextRowItem3.trailingSize = textSize;
    iconTextRowItem3.actionCallback = new GeneralSettingsRowAction(this, 12);
    rowStyle2.addItem(iconTextRowItem3);
    RowStyle rowStyle3 = new RowStyle();
    rowStyle3.clickable = true;
    IconTextRowItem iconTextRowItem4 = new IconTextRowItem(R.id.general_delete);
    iconTextRowItem4.title = R.string.reset_app;
    // The reset row's title uses the red color.
    iconTextRowItem4.titleColor = R.color.red_24;
    iconTextRowItem4.titleSize = textSize;
    iconTextRowItem4.trailingSize = textSize;
    iconTextRowItem4.actionCallback = new GeneralSettingsRowAction(this, 13);
    rowStyle3.addItem(iconTextRowItem4);
    // The order of these adds is the order the groups appear in.
    arrayList.add(rowStyle);
    arrayList.add(rowStyle2);
    arrayList.add(rowStyle3);
    ContainerView containerView = (ContainerView) findCachedView(
        R.id.mContainerView);
    containerView.groups = arrayList;
    // With no container listener, taps are handled only by each row's actionCallback.
    containerView.rowListener = null;
    Typeface typeface = ResourcesCompat.getFont(this, R.font.lato_regular);
    ((ContainerView) findCachedView(
        R.id.mContainerView)).setTitleStyle(typeface);
    ((ContainerView) findCachedView(
        R.id.mContainerView)).setSubTitleStyle(typeface);
    ((ContainerView) findCachedView(
        R.id.mContainerView)).setRightTextStyle(typeface);
    ((ContainerView) findCachedView(
        R.id.mContainerView)).setRightTextSize(16);
    ((ContainerView) findCachedView(
        R.id.mContainerView)).setTitleColor(R.color.black);
    ((ContainerView) findCachedView(
        R.id.mContainerView)).setRightTextColor(R.color.text_gray);
    ((ContainerView) findCachedView(
        R.id.mContainerView)).buildGroups();
    Analytics.logEvent(AppHelper.decodeString("", ""));
  }

  /**
   * Looks up the volume unit name by the stored capacity unit index and appends the weight unit
   * label, for example "name,label".
   */
  public final String summaryText() {
    AppHelper.decodeString("", "");
    String[] volumeUnitNames = DefaultDataSeeder.volumeUnitNames(this);
    UserPreferences userPreferences = UserPreferences.INSTANCE;
    return volumeUnitNames[userPreferences.getUnitsCapacity()] + "," + WeightUnitUtils.unitLabel(
        WeightPreferences.getWeightUnit());
  }

  public final View findCachedView(int id) {
    LinkedHashMap linkedHashMap = this.viewCache;
    View view = (View) linkedHashMap.get(Integer.valueOf(id));
    if (view == null) {
      View findViewById = findViewById(id);
      if (findViewById == null) {
        return null;
      }
      linkedHashMap.put(Integer.valueOf(id), findViewById);
      view = findViewById;
    }
    return view;
  }

  /**
   * Alias for summaryText.
   */
  public final String getUnitText() {
    return summaryText();
  }

  /**
   * Alias for findCachedView.
   */
  public final View findCachedViewById(int id) {
    return findCachedView(id);
  }

  /**
   * Alias for findCachedView.
   */
  public final View getView(int id) {
    return findCachedView(id);
  }
}
