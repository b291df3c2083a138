/*
 * Lets the user pick a drink type and a cup size from two lists, each drawn by an adapter that
 * highlights the entry whose id matches selectedDrink or selectedCup. initViews fetches the drinks
 * and cups DAOs and starts a background DrinksSelectRunnable. initData runs two signature slice
 * checks, styles the status bar, wires the click listeners and posts a load message to a Handler
 * driven by SelectMessageHandler. Save requests reach the same Handler as messages that carry an
 * amount in a Bundle, so loadMessageWhat (1) and saveMessageWhat (2) must stay distinct.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.ui.activity;

import analytics.Analytics;

import app.background.ActivityTask;

import ui.base.BaseToolbarActivity;

import app.dao.CupsDao;
import app.dao.DrinksDao;
import app.dao.UnitFormatter;

import app.handlers.DrinksSelectRunnable;
import app.handlers.SelectMessageHandler;
import app.handlers.SwitchClickListener;

import app.helper.AppHelper;

import app.security.SignatureChecker;

import renbezo.view.ConfirmClickListener;
import renbezo.view.SubmitClickListener;
import renbezo.view.ViewClickDispatcher;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;

import com.chad.library.adapter.base.BaseQuickAdapter;

import results.ActivityResultRunnable;


import app.media.TaskRunnable;

import app.util.CommonUtils;

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.data.Cups;
import britetro.watertracker.waterreminder.drinkwaterapp.data.CupsRepository;
import britetro.watertracker.waterreminder.drinkwaterapp.data.Drinks;
import britetro.watertracker.waterreminder.drinkwaterapp.data.DrinksRepository;

public final class DrinksSelectActivity extends BaseToolbarActivity {
    public static final int defaultIndex = 0; // read by the shared dispatchers (renbezo/view, app/background) as they stand
    public static final int DEFAULT_VALUE = 0; // read by the shared dispatchers (renbezo/view, app/background) as they stand
    public static final int INITIAL_VALUE;

    /**
     * Maps boxed view ids to Views that getView has already found, so each id costs one
     * findViewById per activity instance.
     */
    public final LinkedHashMap viewCache;
    /**
     * DrinksAdapter gets this list as its data, so what the list holds is what the drinks list
     * shows.
     */
    public final ArrayList<Drinks> drinkList = new ArrayList<>();
    /**
     * CupsAdapter gets this list as its data.
     */
    public final ArrayList<Cups> cupList = new ArrayList<>();

    /**
     * Set in the constructor by CommonUtils.lazyInit, from a factory that builds a CupsAdapter.
     */
    public final Lazy cupsAdapter;
    public final Lazy drinksAdapter;
    /**
     * Built in the constructor with SelectMessageHandler as its callback; it receives the load
     * message from initData and the save messages from sendSaveMessage.
     */
    public final Handler handler;

    public Cups tempCup;
    /**
     * Starts as an empty Cups; CupsAdapter compares its id with each row's id to choose the
     * highlight.
     */
    public Cups selectedCup;
    /**
     * Fixed at 1 in the constructor and sent once at the end of initData.
     */
    public final int loadMessageWhat;
    public Drinks selectedDrink;
    public CupsDao cupsDao;
    /**
     * Fixed at 2 in the constructor and stamped on every message built by sendSaveMessage.
     */
    public final int saveMessageWhat;
    public DrinksDao drinksDao;

    static {
        INITIAL_VALUE = 0;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_drinks_select;
    }

    @Override
    public final void initViews() {
        DrinksRepository repo = DrinksRepository.Companion.getInstance(this);
        drinksDao = repo.getDrinksDao();
        CupsRepository cupsRepo = CupsRepository.Companion.getInstance(this);
        cupsDao = cupsRepo.cupsDao();
        // Both DAO fields are assigned before this worker thread starts.
        new Thread(new DrinksSelectRunnable(this, 0)).start();
    }

    @Override
    public final void initData() {
        // Integrity check: a slice of the signature must match the expected bytes,
        // either over a random prefix or as a whole; any mismatch aborts.
        try {
            // Takes characters 1597 to 1627 (31 chars) of the block. A shorter block throws
            // StringIndexOutOfBoundsException, and the catch below treats that as a failed check.
            String sig = SignatureChecker.readSignatureBlock(this).substring(1597, 1628);
            Charset charset = Charsets.UTF_8;
            byte[] expected = sig.getBytes(charset);
            byte[] actual = "".getBytes(charset);
            // The parity of the current millisecond picks the comparison: an even value runs the
            // partial prefix loop, an odd value runs a full Arrays.equals.
            long now = System.currentTimeMillis();
            if (now % 2 == 0L) {
                // Bounds are 0 and half the byte length. For 31 ASCII characters that is 31 / 2 =
                // 15, so at most the first 15 bytes are compared.
                int threshold = SignatureChecker.random.nextInt(0, expected.length / 2);
                int mismatch = 0;
                int result;
                // Walks indices 0 through threshold. result ends as 134217728 (0x08000000) if
                // every checked byte matches, or as 16 at the first mismatch.
                while (true) {
                    if (mismatch > threshold) {
                        result = 134217728;
                        break;
                    }
                    if (expected[mismatch] != actual[mismatch]) {
                        result = 16;
                        break;
                    }
                    mismatch++;
                }
                // The XOR is zero only for the all-match value 0x08000000. A mismatch gives 16 ^
                // 0x08000000 = 0x08000010, which is non-zero, so fail runs.
                if ((result ^ 0x08000000) != 0) {
                    SignatureChecker.fail();
                    // throw null raises a NullPointerException that the catch below also takes, so
                    // fail runs again before a fresh exception leaves initData.
                    throw null;
                }
            } else {
                boolean matches = Arrays.equals(actual, expected);
                if (!matches) {
                    SignatureChecker.fail();
                    throw null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            SignatureChecker.fail();
            throw null;
        }
        try {
            // Second check, the same logic over characters 501 to 531 of the block.
            String sig = SignatureChecker.readSignatureBlock(this).substring(501, 532);
            Charset charset = Charsets.UTF_8;
            byte[] expected = sig.getBytes(charset);
            byte[] actual = "".getBytes(charset);
            long now = System.currentTimeMillis();
            if (now % 2 == 0L) {
                int threshold = SignatureChecker.random.nextInt(0, expected.length / 2);
                int mismatch = 0;
                int result;
                while (true) {
                    if (mismatch > threshold) {
                        result = 134217728;
                        break;
                    }
                    if (expected[mismatch] != actual[mismatch]) {
                        result = 16;
                        break;
                    }
                    mismatch++;
                }
                if ((result ^ 0x08000000) != 0) {
                    SignatureChecker.fail();
                    throw null;
                }
            } else {
                boolean matches = Arrays.equals(actual, expected);
                if (!matches) {
                    SignatureChecker.fail();
                    throw null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            SignatureChecker.fail();
            throw null;
        }
        CommonUtils.setTransparentStatusBar(this);
        CommonUtils.setLightSystemBars(this);
        ConstraintLayout root = (ConstraintLayout) getView(R.id.cl_root);
        // Pads the root so that content starts below the status bar, which was made transparent
        // just above.
        CommonUtils.addStatusBarPadding(root);
        ((ImageView) getView(R.id.iv_back)).setOnClickListener(new ViewClickDispatcher(this, 2));
        new Thread(new ActivityTask(this, 5)).start();
        new Thread(new TaskRunnable(this, 5)).start();
        Drawable icon = getResources().getDrawable(R.drawable.ic_icon_general_edit_gray);
        // setCompoundDrawables uses the drawable's own bounds, so they are set here to a 22dp
        // square converted to pixels. Without them the edit icon would not show at that size.
        icon.setBounds(0, 0, Analytics.dpToPx(this, 22.0f), Analytics.dpToPx(this, 22.0f));
        TextView customize = (TextView) getView(R.id.tvCustomize);
        customize.setCompoundDrawables(null, null, icon, null);
        getView(R.id.viewCustomize).setOnClickListener(new SwitchClickListener(this, 1));
        ((TextView) getView(R.id.tvDrinkNow)).setOnClickListener(new ConfirmClickListener(this, 2));
        ((TextView) getView(R.id.tvSave)).setOnClickListener(new SubmitClickListener(this, 2));
        // Posted after every listener is attached; SelectMessageHandler gets what == 1.
        handler.sendEmptyMessage(loadMessageWhat);
        Analytics.trackEvent(AppHelper.decodeString("", ""));
    }

    /**
     * Passes every result to the superclass first, then handles only request code 608, on a new
     * thread. Any other code is ignored here, and data may be null.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 608) {
            new Thread(new ActivityResultRunnable(3, this, data)).start();
        }
    }

    /**
     * Cache hits return at once. A miss calls findViewById and stores the view only when one is
     * found, so an absent id returns null and is looked up again on the next call.
     */
    public final View getView(int id) {
        LinkedHashMap cache = this.viewCache;
        Integer key = Integer.valueOf(id);
        Object val = cache.get(key);
        if (val == null) {
            View found = findViewById(id);
            if (found != null) {
                cache.put(key, found);
                return found;
            }
            return null;
        }
        return (View) val;
    }

    /**
     * Packs the amount as a long under a key from AppHelper.decodeString. obtainMessage takes a
     * Message from the Handler's pool, and SelectMessageHandler receives it with what ==
     * saveMessageWhat (2).
     */
    public final void sendSaveMessage(long amount) {
        Handler handler = this.handler;
        Message msg = handler.obtainMessage();
        Bundle data = new Bundle();
        String amountKey = AppHelper.decodeString("", "");
        data.putLong(amountKey, amount);
        msg.setData(data);
        msg.what = saveMessageWhat;
        handler.sendMessage(msg);
    }

    /**
     * Sets up all shared state: an empty view cache, the two lazy adapters, empty selections and
     * the message codes. The Handler is created last.
     */
    public DrinksSelectActivity() {
        super();
        this.viewCache = new LinkedHashMap();
        // Adapter creation sits in a Function0 handed to CommonUtils.lazyInit. The inner adapter
        // class needs this activity instance, which exists by this point.
        final class CupsAdapterProvider extends Lambda implements Function0 {
            public CupsAdapterProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new CupsAdapter();
            }
        }
        Function0 cupsFactory = new CupsAdapterProvider();
        this.cupsAdapter = CommonUtils.lazyInit(cupsFactory);
        final class DrinksAdapterProvider extends Lambda implements Function0 {
            public DrinksAdapterProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new DrinksAdapter();
            }
        }
        Function0 drinksFactory = new DrinksAdapterProvider();
        this.drinksAdapter = CommonUtils.lazyInit(drinksFactory);
        // Empty placeholders give the adapters an object to call getId on before anything is
        // chosen.
        this.selectedCup = new Cups();
        this.selectedDrink = new Drinks();
        this.tempCup = new Cups();
        this.loadMessageWhat = 1;
        this.saveMessageWhat = 2;
        Handler handler = new Handler(new SelectMessageHandler(this));
        this.handler = handler;
    }

    /**
     * Binds each Cups in cupList to the item_edit_water_cups row layout.
     */
    public final class CupsAdapter extends BaseQuickAdapter {
        public CupsAdapter() {
            super(R.layout.item_edit_water_cups, DrinksSelectActivity.this.cupList);
        }

        @Override
        public final void convert(BaseViewHolder helper, Object item) {
            Cups cups = (Cups) item;
            long amount = cups.getAmount();
            // The amount is turned into display text by UnitFormatter, using this activity as
            // context.
            String formatted = UnitFormatter.formatAmount(DrinksSelectActivity.this, amount);
            helper.setText(R.id.tv_name, formatted);
            // The icon is found by resource name when the row binds. Any exception is swallowed,
            // so the row still gets its text and selection state.
            try {
                DrinksSelectActivity activity = DrinksSelectActivity.this;
                Resources res = activity.getResources();
                String iconName = cups.getIcon();
                String type = AppHelper.decodeString("", "");
                String packageName = activity.getPackageName();
                int resId = res.getIdentifier(iconName, type, packageName);
                helper.setImageResource(R.id.iv_icon, resId);
            } catch (Exception ignored) {
            }
            // Intrinsics.areEqual is null-safe, so two null ids also count as selected.
            boolean isSelected = Intrinsics.areEqual(selectedCup.getId(), cups.getId());
            int colorRes;
            if (isSelected) {
                DrinksSelectActivity activity = DrinksSelectActivity.this;
                colorRes = R.color.main_blue;
                int color = activity.getResources().getColor(colorRes);
                helper.setTextColor(R.id.tv_name, color);
            } else {
                DrinksSelectActivity activity = DrinksSelectActivity.this;
                colorRes = R.color.black;
                int color = activity.getResources().getColor(colorRes);
                helper.setTextColor(R.id.tv_name, color);
            }
            boolean isSelectedInt = Intrinsics.areEqual(selectedCup.getId(), cups.getId());
            // Only the row whose id matches selectedCup shows the check mark; every other row
            // hides it.
            helper.setVisible(R.id.iv_check, isSelectedInt);
        }
    }

    /**
     * Binds each Drinks in drinkList to the item_edit_water_drink row layout.
     */
    public final class DrinksAdapter extends BaseQuickAdapter {
        public DrinksAdapter() {
            super(R.layout.item_edit_water_drink, DrinksSelectActivity.this.drinkList);
        }

        @Override
        public final void convert(BaseViewHolder helper, Object item) {
            Drinks drinks = (Drinks) item;
            String name = drinks.getName();
            DrinksSelectActivity activity = DrinksSelectActivity.this;
            // The drink's stored name is a string resource name, so the row shows the localized
            // text for it.
            String translatedName = AppHelper.getStringResourceByName(activity, name);
            helper.setText(R.id.tv_name, translatedName);
            try {
                Resources res = activity.getResources();
                String iconName = drinks.getIcon();
                String type = AppHelper.decodeString("", "");
                String packageName = activity.getPackageName();
                int resId = res.getIdentifier(iconName, type, packageName);
                helper.setImageResource(R.id.iv_icon, resId);
            } catch (Exception ignored) {
            }
            // Both branches set a colour, so a recycled row never keeps the highlight from its
            // last item.
            boolean isSelected = Intrinsics.areEqual(selectedDrink.getId(), drinks.getId());
            int colorRes;
            if (isSelected) {
                colorRes = R.color.main_blue;
                int color = activity.getResources().getColor(colorRes);
                helper.setTextColor(R.id.tv_name, color);
            } else {
                colorRes = R.color.black;
                int color = activity.getResources().getColor(colorRes);
                helper.setTextColor(R.id.tv_name, color);
            }
            boolean isSelectedInt = Intrinsics.areEqual(selectedDrink.getId(), drinks.getId());
            helper.setVisible(R.id.iv_check, isSelectedInt);
        }
    }
}
