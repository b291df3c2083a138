/*
 * Edits an existing cup or adds a new one. It reads a Cups parcel and an action string from the
 * launching Intent, shows the cup's icon and formatted amount, and offers a three-column grid of
 * icon names from DefaultDataSeeder.defaultLabels, where the name equal to the cup's icon is
 * marked. A non-empty action string switches the labels to add mode and hides the remove button.
 * originalAmount keeps the amount shown on entry, and the constructor fixes minCapacity at 20 and
 * maxCapacity at 2000. The back button, the capacity row, the main button, grid clicks and a
 * background EditCupRunnable all receive this activity.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.ui.activity;

import ui.base.BaseToolbarActivity;

import app.dao.CupsDao;
import app.dao.DefaultDataSeeder;
import app.dao.UnitFormatter;

import app.dispatch.SwitchCallback;



import app.handlers.EditCupRunnable;

import app.helper.AppHelper;

import renbezo.view.ClickDispatcher;
import renbezo.view.SubmitClickListener;
import renbezo.view.ViewClickDispatcher;

import window.WindowHelper;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.LinkedHashMap;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.chad.library.adapter.base.BaseQuickAdapter;



import app.util.CommonUtils;

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.data.Cups;
import britetro.watertracker.waterreminder.drinkwaterapp.data.CupsRepository;

public final class EditCupActivity extends BaseToolbarActivity {
    public static final int defaultIndex = 0; // read by the shared dispatchers (renbezo/view, app/background) as they stand
    public static final int INITIAL_VALUE;

    public final LinkedHashMap viewCache;
    public final Lazy iconAdapter;

    /**
     * Null or empty means edit mode; any other value, for example "x", selects the add labels.
     */
    public String editAction;
    /**
     * Read by IconAdapter when each row binds, to decide which icon carries the check mark.
     */
    public Cups cup;
    /**
     * Copied from the cup at the end of the Intent block.
     */
    public long originalAmount;
    /**
     * Set to 20 in the constructor, with maxCapacity set to 2000.
     */
    public final int minCapacity;
    public final int maxCapacity;
    public CupsDao cupsDao;

    static {
        INITIAL_VALUE = 0;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_edit_cup;
    }

    @Override
    public final void initViews() {
        CupsRepository repo = CupsRepository.Companion.getInstance(this);
        // Only fetches the DAO; all screen setup happens in initData.
        this.cupsDao = repo.cupsDao();
    }

    @Override
    public final void initData() {
        WindowHelper.setup(this);
        WindowHelper.setup(this);
        CommonUtils.setTransparentStatusBar(this);
        CommonUtils.setLightSystemBars(this);
        ConstraintLayout root = (ConstraintLayout) getView(R.id.cl_root);
        CommonUtils.addStatusBarPadding(root);
        ((ImageView) getView(R.id.iv_back)).setOnClickListener(new ViewClickDispatcher(this, 3));
        // Any exception while reading the Intent is printed, and setup continues with the grid and
        // listeners below.
        try {
            Intent intent = getIntent();
            String key = AppHelper.decodeString("", "");
            Cups extra = (Cups) intent.getParcelableExtra(key);
            // A missing extra falls back to an empty Cups, so the getIcon and getAmount calls
            // below have an object to read.
            if (extra == null) {
                extra = new Cups();
            }
            this.cup = extra;
            ImageView iconView = (ImageView) getView(R.id.iv_cup_icon);
            Resources res = this.getResources();
            Cups c = this.cup;
            String icon = c.getIcon();
            String type = AppHelper.decodeString("", "");
            Context ctx = AppHelper.getAppContext();
            String packageName = AppHelper.getAppContext().getPackageName();
            // The icon is looked up by name in the application package's resources.
            int id = res.getIdentifier(icon, type, packageName);
            iconView.setImageResource(id);
            TextView capacity = (TextView) getView(R.id.tvCapacity);
            Cups c2 = this.cup;
            long amt = c2.getAmount();
            String formatted = UnitFormatter.formatAmount(this, amt);
            capacity.setText(formatted);
            String action = getIntent().getStringExtra(AppHelper.decodeString("", ""));
            this.editAction = action;
            // Treats null and "" alike, so only a non-empty action string changes the title and
            // button text and hides tv_remove (8 is View.GONE).
            boolean isEmpty = action == null || action.length() == 0;
            if (!isEmpty) {
                ((TextView) getView(R.id.tv_title)).setText(this.getResources().getString(R.string.add_cup));
                ((TextView) getView(R.id.tv_btn)).setText(this.getResources().getString(R.string.add));
                ((TextView) getView(R.id.tv_remove)).setVisibility(8);
            }
            Cups c3 = this.cup;
            this.originalAmount = c3.getAmount();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((RecyclerView) getView(R.id.recycler_view)).setLayoutManager(new GridLayoutManager(this, 3));
        ((RecyclerView) getView(R.id.recycler_view)).setAdapter((IconAdapter) iconAdapter.getValue());
        ((IconAdapter) iconAdapter.getValue()).setOnItemClickListener(new SwitchCallback(this, 8));
        ((RelativeLayout) getView(R.id.rlEditCapacity)).setOnClickListener(new SubmitClickListener(this, 3));
        ((TextView) getView(R.id.tv_btn)).setOnClickListener(new ClickDispatcher(this, 1));
        // Started only after the adapter and every listener are attached.
        new Thread(new EditCupRunnable(this, 0)).start();
    }

    /**
     * Returns a cached view when one exists. Otherwise it calls findViewById and caches the view
     * only when one is found, so a missing id returns null each time.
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
     * Creates the view cache and the lazy icon adapter and fixes the capacity bounds at 20 and
     * 2000.
     */
    public EditCupActivity() {
        super();
        this.viewCache = new LinkedHashMap();
        final class IconAdapterProvider extends Lambda implements Function0 {
            public IconAdapterProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new IconAdapter();
            }
        }
        Function0 iconAdapterFactory = new IconAdapterProvider();
        this.iconAdapter = CommonUtils.lazyInit(iconAdapterFactory);
        this.minCapacity = 20;
        this.maxCapacity = 2000;
    }

    /**
     * Each item is an icon resource name taken from the shared DefaultDataSeeder.defaultLabels
     * list.
     */
    public final class IconAdapter extends BaseQuickAdapter {
        public IconAdapter() {
            super(R.layout.item_edit_cup, DefaultDataSeeder.defaultLabels);
        }

        @Override
        public final void convert(BaseViewHolder helper, Object item) {
            String icon = (String) item;
            Resources res = EditCupActivity.this.getResources();
            String iconType = AppHelper.decodeString("", "");
            String packageName = EditCupActivity.this.getPackageName();
            int iconId = res.getIdentifier(icon, iconType, packageName);
            helper.setImageResource(R.id.iv_icon, iconId);
            Cups c = cup;
            String iconName = c.getIcon();
            // The icon name is compared with the cup's icon, and the result sets the check mark's
            // visibility.
            boolean isSelected = Intrinsics.areEqual(icon, iconName);
            helper.setVisible(R.id.iv_check, isSelected);
            Cups c2 = cup;
            String iconName2 = c2.getIcon();
            boolean matches = Intrinsics.areEqual(icon, iconName2);
            // The selected icon gets the selection background and every other icon gets white.
            // Setting both cases keeps a recycled cell from holding on to an old highlight.
            if (matches) {
                int bgId = R.drawable.bg_edit_cup_select;
                helper.setBackgroundResource(R.id.iv_icon, bgId);
            } else {
                int whiteColor = R.color.white;
                int color = ContextCompat.getColor(EditCupActivity.this, whiteColor);
                helper.setBackgroundColor(R.id.iv_icon, color);
            }
        }
    }
}
