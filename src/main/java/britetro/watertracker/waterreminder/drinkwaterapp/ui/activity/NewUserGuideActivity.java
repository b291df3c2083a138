/*
 * Runs the new-user guide as a pager of fragment pages and hands off to the main screen when the
 * guide ends. The constructor only registers two lazies: the page list, and a pager adapter built
 * over that same list. initData reads the adapter first, so both are built there. The activity
 * tracks the visible page itself in currentPage. showNextPage moves it forward, onBackPressed
 * moves it back, and updateNextButton acts only when its step matches currentPage. onResume stores
 * the locale language and restarts the activity when the language has changed since the last
 * stored value.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.ui.activity;

import kotlin.Lazy;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import renbezo.view.ConfirmClickListener;

import app.dao.UserPreferences;
import app.handlers.GuidePageChangeListener;
import app.handlers.NewUserGuideClickListener;
import app.handlers.SwitchClickListener;
import app.helper.AppHelper;
import app.history.ViewCacheFragment;
import app.support.EventLogger;
import app.ui.widget.GuideFlagPageListener;
import app.util.CommonUtils;

import ui.base.BaseToolbarActivity;

import appexit.AppExitHelper;
import app.security.SignatureChecker;
import guidepager.GuidePagerAdapter;
import i18n.LocaleHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import window.WindowHelper;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.view.MyViewPager;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.view.NewUserGuideFlagView;

public final class NewUserGuideActivity extends BaseToolbarActivity {
    public NewUserGuideActivity() {
        // Builds the adapter from the support fragment manager and the lazily built page list. It
        // runs only when pagerAdapterLazy is first read, which happens in initData.
        final class PagerAdapterFactory extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                NewUserGuideActivity activity = NewUserGuideActivity.this;
                FragmentManager fm = activity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fm, AppHelper.decodeString("", ""));
                List<ViewCacheFragment> pageList = activity.getPages();
                return new GuidePagerAdapter(fm, pageList);
            }
            public PagerAdapterFactory() {
                super(0);
            }
        }
        // The adapter reads getPages, which returns pagesLazy's list, so the pager, the back
        // handling and showNextPage all work on the same fragment instances.
        this.pagerAdapterLazy = CommonUtils.lazyInit(new PagerAdapterFactory());
        this.pagesLazy = CommonUtils.lazyInit(GuidePagesFactory.INSTANCE);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_new_user_guide;
    }

    @Override
    public final void initData() {
        WindowHelper.setup(this);

        // Compares a slice of the resource string with the expected bytes (a random prefix on even milliseconds) and fails on mismatch.
        try {
            int start = 1601;
            String raw = SignatureChecker.readSignatureBlock(this).substring(start, 1632);
            Intrinsics.checkNotNullExpressionValue(raw, "this as java.lang.String…ing(startIndex, endIndex)");
            Charset charset = Charsets.UTF_8;
            byte[] a = raw.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(a, "this as java.lang.String).getBytes(charset)");
            byte[] b = "".getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(b, "this as java.lang.String).getBytes(charset)");

            boolean mismatch;
            if ((System.currentTimeMillis() % 2L) == 0L) {
                int max = a.length / 2;
                int min = DEFAULT_INDEX;
                int i = SignatureChecker.random.nextInt(min, max);
                boolean diff = false;
                while (min <= i) {
                    if (a[min] != b[min]) {
                        diff = true;
                        break;
                    }
                    min++;
                }
                mismatch = diff;
            } else {
                mismatch = !Arrays.equals(b, a);
            }

            if (mismatch) SignatureChecker.fail();
        } catch (Exception e) {
            e.printStackTrace();
            SignatureChecker.fail();
        }

        CommonUtils.setTransparentStatusBar(this);
        CommonUtils.setLightSystemBars(this);
        // Each view comes from findCachedView, so every id is looked up once and later calls reuse
        // the cached view.
        CommonUtils.addStatusBarPadding((ConstraintLayout)this.findCachedView(R.id.cl_root));
        ((MyViewPager)this.findCachedView(R.id.view_pager)).setAdapter((GuidePagerAdapter)this.pagerAdapterLazy.getValue());
        ((MyViewPager)this.findCachedView(R.id.view_pager)).addOnPageChangeListener(new GuidePageChangeListener(this));
        ((MyViewPager)this.findCachedView(R.id.view_pager)).setScanScroll(false);
        final NewUserGuideFlagView flagView = (NewUserGuideFlagView)this.findCachedView(R.id.ly_pos_flag);
        final ViewPager viewPager = (MyViewPager)this.findCachedView(R.id.view_pager);
        Intrinsics.checkNotNullExpressionValue(viewPager, AppHelper.decodeString("", ""));
        flagView.getClass();
        AppHelper.decodeString("", "");
        flagView.pager = viewPager;
        // The flag view is bound to the same pager with maxPageCount 4. GuideFlagPageListener
        // relays page changes to it, and updatePageIndicators(0) draws the starting state for the
        // first page.
        flagView.maxPageCount = 4;
        viewPager.addOnPageChangeListener(new GuideFlagPageListener(flagView));
        flagView.updatePageIndicators(DEFAULT_INDEX);
        ((ImageView)this.findCachedView(R.id.ic_back)).setOnClickListener((new ConfirmClickListener(this, 7)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        EventLogger.instance.log(AppHelper.decodeString("", "") + UserPreferences.INSTANCE.getSessionKey() + AppHelper.decodeString("", "") + LocaleHolder.locale.getLanguage());
        // A stored key that is non-empty and differs from the current language means the language
        // changed. The key is updated, then the activity finishes and starts a new instance of
        // itself, whose pages are built anew. When the key is empty or matches, the language is
        // only stored.
        if (!Intrinsics.areEqual(UserPreferences.INSTANCE.getSessionKey(), "") && !Intrinsics.areEqual(UserPreferences.INSTANCE.getSessionKey(), LocaleHolder.locale.getLanguage())) {
            String lang = LocaleHolder.locale.getLanguage();
            Intrinsics.checkNotNullExpressionValue(lang, AppHelper.decodeString("", ""));
            // The key is written before the restart, so the new instance finds it equal to the
            // language and does not restart again.
            UserPreferences.INSTANCE.setSessionKey(lang);


            try {
                this.finish();
                this.startActivity(new Intent(this, NewUserGuideActivity.class));
                // Passing 0 for both arguments turns off the enter and exit transition animations.
                this.overridePendingTransition(0, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            String lang = LocaleHolder.locale.getLanguage();
            Intrinsics.checkNotNullExpressionValue(lang, AppHelper.decodeString("", ""));
            UserPreferences.INSTANCE.setSessionKey(lang);
        }


    }

    @Override
    public final void onBackPressed() {
        // Back handling depends on currentPage. Page 0 exits the app and page 5 ignores back. Page
        // 6 opens the main screen only if that page reports isDismissible. Any other page moves
        // one page back; for example, from 3 the pager shows 2.
        switch (this.currentPage) {
            case 0:
                AppExitHelper.exitApp();
                break;
            case 5:
                return;
            default:
                this.currentPage--;
                if (this.currentPage >= 0) {
                    ((MyViewPager)this.findCachedView(R.id.view_pager)).setCurrentItem(this.currentPage);
                }
                break;
            case 6:
                ViewCacheFragment page = this.getPages().get(6);
                if (page.isDismissible()) {
                    this.navigateToMain();
                }
                break;
        }
    }

    /**
     * Advances the activity's own page counter. Stepping past the last index (with eight pages,
     * reaching 8) ends the guide and opens the main screen instead of paging.
     */
    public final void showNextPage() {
        this.currentPage++;
        if (this.currentPage >= this.getPages().size()) {
            this.navigateToMain();
        } else {
            ((MyViewPager)this.findCachedView(R.id.view_pager)).setCurrentItem(this.currentPage);
        }

    }

    public final List<ViewCacheFragment> getPages() {
        return (List)this.pagesLazy.getValue();
    }

    /**
     * Calling finish after starting MainActivity removes the guide from the back stack, so back on
     * the main screen does not return here.
     */
    public final void navigateToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra(AppHelper.decodeString("", ""), AppHelper.decodeString("", ""));
        this.startActivity(intent);
        this.finish();
    }

    /**
     * A call whose step is not currentPage is ignored, so only the visible page can change the
     * button. When enabled, the button gets the positive background and SwitchClickListener. When
     * disabled, it gets the disabled background and NewUserGuideClickListener, so it keeps a click
     * handler in both states.
     */
    public final void updateNextButton(int step, boolean isEnabled) {
        if (step == this.currentPage) {
            TextView button;
            View.OnClickListener listener;
            if (isEnabled) {
                ((TextView)this.findCachedView(R.id.tv_btn)).setBackground(this.getResources().getDrawable(R.drawable.bg_round_btn_pos));
                button = (TextView)this.findCachedView(R.id.tv_btn);
                listener = (android.view.View.OnClickListener)(new SwitchClickListener(this, 5));
            } else {
                ((TextView)this.findCachedView(R.id.tv_btn)).setBackground(this.getResources().getDrawable(R.drawable.bg_round_btn_disable));
                button = (TextView)this.findCachedView(R.id.tv_btn);
                listener = (android.view.View.OnClickListener)(new NewUserGuideClickListener());
            }

            button.setOnClickListener(listener);
        }

    }

    /**
     * Memoizes findViewById per id in viewCache. A missing view returns null and is not cached, so
     * later calls search for it again.
     */
    public final android.view.View findCachedView(int id) {
        View view;
        if ((view = (android.view.View)this.viewCache.get(id)) == null) {
            view = this.findViewById(id);
            if (view != null) {
                this.viewCache.put(id, view);
            } else {
                view = null;
            }
        }

        return view;
    }

    public static final int DEFAULT_INDEX = 0;
    /**
     * Index of the page the activity treats as shown. showNextPage and onBackPressed change it,
     * and updateNextButton compares against it.
     */
    public int currentPage;
    public final LinkedHashMap viewCache = new LinkedHashMap();
    public final int secondPage = 1;
    public final int thirdPage = 2;
    public final int fourthPage = 3;
    public final int fifthPage = 4;
    public final int sixthPage = 5;
    public final int seventhPage = 6;
    public final int eighthPage = 7;
    // The page listener names the pages after the first by step
    public final int stepOne = 1;
    public final int stepTwo = 2;
    public final int stepThree = 3;
    public final int stepFour = 4;
    public final int stepFive = 5;
    public final int stepSix = 6;
    public final int stepSeven = 7;
    public final Lazy pagerAdapterLazy;
    public final Lazy pagesLazy;
}
