/*
 * Shows one drink for editing and saves changes to its water share and active flag. initViews
 * loads the drink from the intent and fetches the DAO, and initData reads that drink, so initViews
 * has to run first. initData checks a slice of the signature block, fills the views and attaches
 * the listeners. After an edit, checkChanges, updateResetVisibility and saveDrink each read the
 * percent back from the tvPercent text. refreshList queries the DAO and posts any change back
 * through runOnUiThread. Every view is looked up through the findCachedView cache.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.ui.activity;

import app.dao.DrinksDao;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.handlers.DrinkActiveCheckListener;
import app.handlers.EditDrinksClickListener;
import app.handlers.SwitchClickListener;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.regex.Pattern;

import renbezo.view.ConfirmClickListener;
import renbezo.view.DispatchClickListener;

import app.task.TaskRunnable;

import kotlin.text.StringsKt;

import app.helper.AppHelper;
import app.util.CommonUtils;
import ui.base.BaseToolbarActivity;
import analytics.Analytics;
import androidx.core.text.HtmlCompat;
import app.security.SignatureChecker;
import window.WindowHelper;

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.data.Drinks;
import britetro.watertracker.waterreminder.drinkwaterapp.data.DrinksRepository;

public final class EditDrinksActivity extends BaseToolbarActivity {
    public static final int REQUEST_CODE = 0; // read by the shared dispatchers (renbezo/view, app/background) as they stand

    public static final int STATE = 0;

    /**
     * Comes from the repository singleton in initViews; refreshList uses it to count the stored
     * active drinks.
     */
    public DrinksDao drinksDao;
    /**
     * The drink under edit; its waterPercent and active flag are the baseline checkChanges
     * compares against, and saveDrink overwrites both before starting the save task.
     */
    public Drinks drink;
    /**
     * Maps an Integer view id to its View, filled lazily by findCachedView; ids with no view are
     * not stored, so they are looked up again each time.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();

    @Override
    public final int getLayoutId() {
        return R.layout.activity_edit_drinks;
    }

    @Override
    public final void initViews() {
        this.drinksDao = DrinksRepository.Companion.getInstance(this).getDrinksDao();
        // The extra's key comes from AppHelper.decodeString; with no drink there is nothing to
        // edit, so the activity finishes.
        Drinks parcelableExtra = (Drinks) getIntent().getParcelableExtra(AppHelper.decodeString("", ""));
        if (parcelableExtra == null) {
            finish();
        } else {
            this.drink = parcelableExtra;
        }
    }

    @Override
    public final void initData() {
        // Integrity check: a slice of the app hash must match the expected bytes
        try {
            // Takes the 31 characters from index 1153 to 1183; a shorter block makes substring
            // throw, which the catch below treats as a failed check.
            String hashPart = SignatureChecker.readSignatureBlock(this).substring(1153, 1184);
            Charset charset = kotlin.text.Charsets.UTF_8;
            byte[] bytes = hashPart.getBytes(charset);
            byte[] expected = "".getBytes(charset);
            // The parity of the clock picks the comparison: an even time compares a random-length
            // prefix byte by byte, an odd time compares both arrays whole.
            if (System.currentTimeMillis() % 2 == 0L) {
                // Kotlin's nextInt excludes the upper bound, so for 31 bytes half is 15 and last
                // falls in 0..14; the loop then checks indices 0 through last.
                int last = SignatureChecker.random.nextInt(0, bytes.length / 2);
                int index = 0;
                int result;
                while (true) {
                    // result is 134217728 only when every checked byte matched; the first mismatch
                    // sets 16 instead.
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
                // 134217728 equals 0x8000000, so the XOR is zero only after a full match; 16 gives
                // a nonzero value and fails.
                if ((result ^ 0x8000000) != 0) {
                    SignatureChecker.fail();
                    // throw null raises a NullPointerException inside the try, so the catch below
                    // also runs, calls fail again and throws from initData.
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
        CommonUtils.addStatusBarPadding((ConstraintLayout) findCachedView(R.id.cl_root));
        ((ImageView) findCachedView(R.id.iv_back)).setOnClickListener(new DispatchClickListener(this, 3));
        ImageView imageView = (ImageView) findCachedView(R.id.iv_icon);
        Resources resources = getResources();
        // The drawable id is resolved by name at runtime from the drink's icon string and the
        // package name.
        imageView.setImageResource(resources.getIdentifier(this.drink.getIcon(), AppHelper.decodeString("", ""), getPackageName()));
        TextView textView = (TextView) findCachedView(R.id.tv_name);
        textView.setText(AppHelper.getStringResourceByName(this, this.drink.getName()));
        TextView textView2 = (TextView) findCachedView(R.id.tvPercent);
        StringBuilder sb = new StringBuilder();
        // The stored fraction becomes a truncated whole percent: 0.856 gives 85.6, cast to 85,
        // shown as "85%".
        sb.append((int) (this.drink.getWaterPercent() * 100.0f));
        sb.append('%');
        textView2.setText(sb.toString());
        TextView textView3 = (TextView) findCachedView(R.id.tv_example);
        AppHelper.decodeString("", "");
        AppHelper.decodeString("", "");
        String string = getResources().getString(R.string.edit_drink_types_example_1, "");
        // API 24 and newer use HtmlCompat with flags; older releases use the single-argument
        // Html.fromHtml.
        Spanned spanned = Build.VERSION.SDK_INT >= 24 ? HtmlCompat.fromHtml(string, 2) : Html.fromHtml(string);
        textView3.setText(spanned);
        TextView textView5 = (TextView) findCachedView(R.id.tv_note);
        AppHelper.decodeString("", "");
        AppHelper.decodeString("", "");
        String noteString = getResources().getString(R.string.edit_drink_types_note, "");
        Spanned fromHtml = Build.VERSION.SDK_INT >= 24 ? HtmlCompat.fromHtml(noteString, 2) : Html.fromHtml(noteString);
        textView5.setText(fromHtml);
        Integer id = this.drink.getId();
        // Only drink ids 12, 13 and 14 show the note (0 is VISIBLE); a null id or any other id
        // hides it (8 is GONE).
        if (id == null || id.intValue() != 12) {
            Integer id2 = this.drink.getId();
            if (id2 == null || id2.intValue() != 13) {
                Integer id3 = this.drink.getId();
                if (id3 == null || id3.intValue() != 14) {
                    ((TextView) findCachedView(R.id.tv_note)).setVisibility(8);
                } else {
                    ((TextView) findCachedView(R.id.tv_note)).setVisibility(0);
                }
            } else {
                ((TextView) findCachedView(R.id.tv_note)).setVisibility(0);
            }
        } else {
            ((TextView) findCachedView(R.id.tv_note)).setVisibility(0);
        }
        Switch switchR = (Switch) findCachedView(R.id.sw_active);
        // The initial state is set before the listener is attached, so this setChecked does not
        // fire DrinkActiveCheckListener.
        switchR.setChecked(this.drink.getActive());
        ((Switch) findCachedView(R.id.sw_active)).setOnCheckedChangeListener(new DrinkActiveCheckListener(this));
        Integer id4 = this.drink.getId();
        // Drink id 1 gets no edit icon and no click handler on the percent row, so its share
        // cannot be edited here.
        if (id4 == null || id4.intValue() != 1) {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_icon_general_edit_gray);
            // setCompoundDrawables draws using the drawable's own bounds, so they are set to a
            // 20dp square first.
            drawable.setBounds(0, 0, Analytics.dpToPx(this, 20.0f), Analytics.dpToPx(this, 20.0f));
            ((TextView) findCachedView(R.id.tvPercent)).setCompoundDrawables(null, null, drawable, null);
            ((ConstraintLayout) findCachedView(R.id.cl_water_percent)).setOnClickListener(new SwitchClickListener(this, 2));
        }
        ((TextView) findCachedView(R.id.tvReset)).setOnClickListener(new EditDrinksClickListener(this, 0));
        ((TextView) findCachedView(R.id.tv_btn)).setOnClickListener(new ConfirmClickListener(this, 4));
        // Sets the Reset button's visibility from the values just shown.
        updateResetVisibility();
        Analytics.logEvent(AppHelper.decodeString("", ""));
    }

    /**
     * true grays the save button and removes its listener so taps do nothing; false restores the
     * active background and the save click handler.
     */
    public final void updateSaveButton(boolean disabled) {
        if (disabled) {
            ((TextView) findCachedView(R.id.tv_btn)).setBackground(getResources().getDrawable(R.drawable.bg_round_btn_disable));
            ((TextView) findCachedView(R.id.tv_btn)).setOnClickListener(null);
            return;
        }
        ((TextView) findCachedView(R.id.tv_btn)).setBackground(getResources().getDrawable(R.drawable.bg_round_btn_pos));
        ((TextView) findCachedView(R.id.tv_btn)).setOnClickListener(new EditDrinksClickListener(this, 1));
    }

    /**
     * Parses the percent text, writes it and the switch state into drink, then starts the save on
     * a new thread through TaskRunnable with the IntRef; parseInt throws if no digits remain.
     */
    public final void saveDrink() {
        kotlin.jvm.internal.Ref.IntRef intRef = new kotlin.jvm.internal.Ref.IntRef();
        String percentText = Pattern.compile(AppHelper.decodeString("", "")).matcher(((TextView) findCachedView(R.id.tvPercent)).getText()).replaceAll("");
        intRef.element = Integer.parseInt(StringsKt.trim(percentText).toString());
        // A parsed 85 is stored as 0.85.
        this.drink.setWaterPercent(((float) intRef.element) / 100.0f);
        this.drink.setActive(((Switch) findCachedView(R.id.sw_active)).isChecked());
        new Thread(new TaskRunnable(9, this, intRef)).start();
    }

    /**
     * Reset shows unless the percent equals the default and the switch is on: with a default of
     * 0.8 (80), the text 80 with the switch on hides it, and 75 shows it.
     */
    public final void updateResetVisibility() {
        String replaceAll = Pattern.compile(AppHelper.decodeString("", "")).matcher(((TextView) findCachedView(R.id.tvPercent)).getText()).replaceAll("");
        int parseInt = Integer.parseInt(StringsKt.trim(replaceAll).toString());
        if (!(((int) (this.drink.getDefaultPercent() * 100.0f)) == parseInt && ((Switch) findCachedView(R.id.sw_active)).isChecked())) {
            ((TextView) findCachedView(R.id.tvReset)).setVisibility(0);
            return;
        }
        ((TextView) findCachedView(R.id.tvReset)).setVisibility(8);
    }

    public final View getView(int id) {
        return findCachedView(id);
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

    /** After an edit: the save button is enabled only when the share or the switch differs from the saved drink. */
    public final void checkChanges() {
        // Compares against the drink's current values rather than its default; when both match,
        // the save button is disabled.
        String percentText = Pattern.compile(AppHelper.decodeString("", "")).matcher(((TextView) findCachedView(R.id.tvPercent)).getText()).replaceAll("");
        int percent = Integer.parseInt(StringsKt.trim(percentText).toString());
        boolean unchanged = percent == (int) (this.drink.getWaterPercent() * 100.0f)
                && ((Switch) findCachedView(R.id.sw_active)).isChecked() == this.drink.getActive();
        updateSaveButton(unchanged);
        updateResetVisibility();
    }

    /** Background check after the switch went off: the last active drink may not be turned off. */
    public final void refreshList(boolean switchedOff) {
        // Reverts only when the switch went off, at most one active drink is stored, and this
        // drink was active; for example, if this drink is the sole active one, the switch goes
        // back on.
        if (switchedOff && this.drinksDao.getDrinksByActive(true).size() <= 1 && this.drink.getActive()) {
            runOnUiThread(() -> updateActiveState(true));
        }
    }

    /** onlyActive: this is the only active drink, so its switch goes back on and the screen says why. */
    public final void updateActiveState(boolean onlyActive) {
        // false does nothing.
        if (onlyActive) {
            ((Switch) findCachedView(R.id.sw_active)).setChecked(true);
            android.widget.Toast.makeText(this, R.string.edit_drink_last_active, android.widget.Toast.LENGTH_SHORT).show();
        }
    }
}
