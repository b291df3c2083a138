/*
 * Screen for adding or editing one water record with a chosen drink, volume and time. `initData`
 * first runs a signature check and stops with `SignatureChecker.fail()` on mismatch or error.
 * After that it sets up the bars and click listeners and, depending on `action`, shows the remove
 * button and takes the record from the intent, or hides it. It then starts background tasks and
 * sends message 1 to `handler`, whose `DrinksEditMessageHandler` receives this activity.
 * `DrinksAdapter` draws `drinksList` and highlights the entry whose id matches `selectedDrinks`.
 * The background tasks, handler and listeners share the public fields `volume`, `time`,
 * `waterRecord`, `selectedDrinks` and `drinksDao`.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.ui.activity;

import kotlin.Lazy;

import app.dao.DrinksDao;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.handlers.DrinksEditClickListener;
import app.handlers.DrinksEditMessageHandler;
import app.handlers.SwitchClickListener;

import app.background.DelayedAchievementTask;
import app.background.ActivityTask;
import app.background.ReloadTask;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import renbezo.view.SubmitClickListener;
import renbezo.view.DispatchClickListener;

import app.security.SignatureChecker;

import kotlin.text.Charsets;

import ads.AdsHelper;

import analytics.Analytics;

import app.util.CommonUtils;

import app.helper.AppHelper;

import ui.base.BaseToolbarActivity;

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.data.Drinks;
import britetro.watertracker.waterreminder.drinkwaterapp.data.DrinksRepository;
import britetro.watertracker.waterreminder.drinkwaterapp.data.WaterRecord;

public final class DrinksEditActivity extends BaseToolbarActivity {
    public static final int DEFAULT_VALUE = 0;
    public static final int initialValue = 0;

    public final LinkedHashMap viewCache;
    /**
     * The adapter is not built in the constructor. `CommonUtils.lazyInit` is given
     * `AdapterFactory`, which creates a `DrinksAdapter` on first access.
     */
    public final Lazy adapter$delegate;
    /**
     * Defaults to 100 and is then changed by the handlers that receive this activity.
     */
    public long volume;
    public long time;
    /**
     * This is the message code sent to `handler` at the end of `initData`.
     */
    public final int initialMessage;
    public final Handler handler;
    /**
     * The same list instance is handed to `DrinksAdapter`. Changes made to it therefore show after
     * `refresh`.
     */
    public final ArrayList<Drinks> drinksList;
    public DrinksDao drinksDao;
    /**
     * The adapter compares this entry by id, not by reference, to decide which row is highlighted.
     */
    public Drinks selectedDrinks;
    public WaterRecord waterRecord;
    /**
     * `initViews` sets this from an intent extra or a fallback. `initData` compares it to choose
     * the remove-visible branch and the analytics event.
     */
    public String action;
    public DrinksEditActivity() {
        this.viewCache = new LinkedHashMap();
        this.drinksList = new ArrayList<>();
        // `Function0` wrapper for the lazy delegate. It is a local class inside the constructor,
        // so it can create the inner `DrinksAdapter` bound to this activity.
        final class AdapterFactory extends Lambda implements Function0 {
            public AdapterFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new DrinksAdapter();
            }
        }
        this.adapter$delegate = CommonUtils.lazyInit(new AdapterFactory());
        this.selectedDrinks = new Drinks();
        this.volume = 100L;
        this.waterRecord = new WaterRecord();
        this.time = System.currentTimeMillis();
        this.action = AppHelper.decodeString("", "");
        this.initialMessage = 1;
        // `Handler(Callback)` binds to the looper of the constructing thread. Messages sent from
        // background tasks are therefore handled by `DrinksEditMessageHandler` on that thread.
        this.handler = new Handler(new DrinksEditMessageHandler(this));
    }


    @Override
    public final void initData() {
        try {
            // Takes the characters from index 358 up to, but not including, 389 of the signature
            // block, which is 31 characters. Their UTF-8 bytes are compared with the expected
            // bytes below.
            String signature = SignatureChecker.readSignatureBlock(this).substring(358, 389);
            Intrinsics.checkNotNullExpressionValue(signature, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            Charset charset = Charsets.UTF_8;
            byte[] actual = signature.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(actual, "this as java.lang.String).getBytes(charset)");
            byte[] expected = "".getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(expected, "this as java.lang.String).getBytes(charset)");
            // Compares either a random-length prefix or the whole signature, depending on the clock
            if (System.currentTimeMillis() % 2 == 0L) {
                // The limit is drawn from 0 up to half the array length, and indices 0 through
                // `limit` inclusive are checked. A limit of 3, for example, checks bytes 0, 1, 2
                // and 3.
                int limit = SignatureChecker.random.nextInt(0, actual.length / 2);
                int index = 0;
                int result;
                while (true) {
                    if (index > limit) {
                        // 134217728 is 0x8000000, so the XOR below gives zero only when the loop
                        // ran past the limit without finding a differing byte.
                        result = 134217728;
                        break;
                    }
                    if (actual[index] != expected[index]) {
                        result = 16;
                        break;
                    }
                    index++;
                }
                if ((result ^ 0x8000000) != 0) {
                    SignatureChecker.fail();
                    // `throw null` raises a NullPointerException. Inside the try it is caught
                    // below, so `fail()` runs a second time before the catch throws again and
                    // `initData` ends.
                    throw null;
                }
            } else if (!Arrays.equals(expected, actual)) {
                SignatureChecker.fail();
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            SignatureChecker.fail();
            throw null;
        }
        AdsHelper.attach(this);
        CommonUtils.setTransparentStatusBar(DrinksEditActivity.this);
        CommonUtils.setLightSystemBars(DrinksEditActivity.this);
        // Pads the root layout after the status bar is made transparent, so content does not sit
        // under it.
        CommonUtils.addStatusBarPadding(((ConstraintLayout)this.findCachedView(R.id.cl_root)));
        ((ImageView)this.findCachedView(R.id.iv_back)).setOnClickListener(new SwitchClickListener(this, 0));
        if(Intrinsics.areEqual(this.action, AppHelper.decodeString("", ""))) {
            ((TextView)this.findCachedView(R.id.tvRemove)).setVisibility(View.VISIBLE);
            Parcelable extra = this.getIntent().getParcelableExtra(AppHelper.decodeString("", ""));
            // If no record was passed in the intent, an empty `WaterRecord` is used, so
            // `waterRecord` is never null.
            if(extra == null) {
                extra = new WaterRecord();
            }

            this.waterRecord = (WaterRecord) extra;
            // This branch loads data on a `ReloadTask` thread. The other branch uses an
            // `ActivityTask` instead. Both receive this activity.
            new Thread(new ReloadTask(this, 5)).start();
        }
        else {
            ((TextView)this.findCachedView(R.id.tvRemove)).setVisibility(View.GONE);
            new Thread(new ActivityTask(DrinksEditActivity.this, 4)).start();
        }

        // `DelayedAchievementTask` is started on both branches.
        new Thread(new DelayedAchievementTask(this, 9)).start();
        // `setCompoundDrawables` uses the drawable's own bounds, so they are set to 22dp square
        // first. Without this the icon would not appear at the intended size.
        Drawable drawable = this.getResources().getDrawable(R.drawable.ic_icon_general_edit_gray);
        Intrinsics.checkNotNullExpressionValue(drawable, AppHelper.decodeString("", ""));
        drawable.setBounds(0, 0, Analytics.dpToPx(this, 22f), Analytics.dpToPx(this, 22f));
        ((TextView)this.findCachedView(R.id.tvVolume)).setCompoundDrawables(null, null, drawable, null);
        ((TextView)this.findCachedView(R.id.tvTime)).setCompoundDrawables(null, null, drawable, null);
        // Tapping the volume or time area opens the matching editor through the shared listener
        // classes, which are chosen by their integer argument.
        this.findCachedView(R.id.viewVolume).setOnClickListener(new SubmitClickListener(DrinksEditActivity.this, 1));
        this.findCachedView(R.id.viewTime).setOnClickListener(new DrinksEditClickListener(DrinksEditActivity.this, 1));
        ((TextView)this.findCachedView(R.id.tvRemove)).setOnClickListener(new DrinksEditClickListener(DrinksEditActivity.this, 0));
        ((TextView)this.findCachedView(R.id.tvSave)).setOnClickListener(new DispatchClickListener(this, 2));
        // Starts the handler's work with message code 1 once all views and listeners exist.
        this.handler.sendEmptyMessage(this.initialMessage);
        // A missing source extra is replaced by a fallback, so `trackEvent` always receives a
        // non-null source.
        String source = this.getIntent().getStringExtra(AppHelper.decodeString("", ""));
        if(source == null) {
            source = AppHelper.decodeString("", "");
        }

        String eventText;
        String eventKey;
        // The analytics event is chosen by the same `action` test used for the remove button.
        if(Intrinsics.areEqual(this.action, AppHelper.decodeString("", ""))) {
            eventText = "";
            eventKey = "";
        } else {
            eventText = "";
            eventKey = "";
        }
        Analytics.trackEvent(AppHelper.decodeString(eventText, eventKey), source);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_drinks_edit;
    }

    @Override
    public final void initViews() {
        // The DAO comes from the repository singleton and is kept in `drinksDao`.
        DrinksRepository repository = DrinksRepository.Companion.getInstance(this);
        this.drinksDao = repository.getDrinksDao();

        // A missing action extra falls back to a fixed value, so `action` is never null.
        String extra = this.getIntent().getStringExtra(AppHelper.decodeString("", ""));
        if(extra == null) {
            extra = AppHelper.decodeString("", "");
        }

        this.action = extra;
    }

    // Looks up a view by id and caches it once found
    public final View findCachedView(int id) {
        // Same lookup as in `DebugActivity`: only a non-null `findViewById` result is cached, and
        // a null result is returned as is.
        LinkedHashMap cache = this.viewCache;
        View view = (View) cache.get(id);
        if(view == null) {
            view = this.findViewById(id);
            if(view != null) {
                cache.put(id, view);
            }
        }

        return view;
    }

    /**
     * Binds each `Drinks` entry in `drinksList` to an `item_edit_water_drink` row.
     */
    public final class DrinksAdapter extends BaseQuickAdapter {
        public DrinksAdapter() {
            super(R.layout.item_edit_water_drink, DrinksEditActivity.this.drinksList);
        }

        /** Redraws the drinks, marking the selected one. */
        public final void refresh() {
            // Every row is rebound, so the highlight and check mark follow a changed
            // `selectedDrinks`.
            notifyDataSetChanged();
        }

        @Override
        public final void convert(BaseViewHolder holder, Object item) {
            Drinks drinks = (Drinks) item;
            AppHelper.decodeString("", "");
            Intrinsics.checkNotNullParameter(drinks, AppHelper.decodeString("", ""));
            final String name = drinks.getName();
            DrinksEditActivity activity = DrinksEditActivity.this;
            // The drink's name is treated as a string-resource name and resolved to the displayed
            // text.
            holder.setText(R.id.tv_name, AppHelper.getStringResourceByName(activity, name));
            // The icon field is also a resource name, which `getIdentifier` turns into an id
            // within this app's package.
            holder.setImageResource(R.id.iv_icon, activity.getResources().getIdentifier(drinks.getIcon(), AppHelper.decodeString("", ""), activity.getPackageName()));

            Resources resources;
            int colorId;
            // `Intrinsics.areEqual` compares the ids null-safely. A matching row gets `main_blue`
            // text and every other row gets black.
            if(Intrinsics.areEqual(activity.selectedDrinks.getId(), drinks.getId())) {
                resources = activity.getResources();
                colorId = R.color.main_blue;
            } else {
                resources = activity.getResources();
                colorId = R.color.black;
            }
            holder.setTextColor(R.id.tv_name, resources.getColor(colorId));

            // The check mark is shown only on the row whose id matches `selectedDrinks`, using the
            // same test as the text colour.
            holder.setVisible(R.id.iv_check, Intrinsics.areEqual(activity.selectedDrinks.getId(), drinks.getId()));
        }
    }

}
