/*
 * Lets the user pick a sound effect from a list and returns the chosen key to the caller.
 * initViews fills soundEffects and takes an optional preselected key from the intent. initData
 * runs two integrity checks, styles the window, and attaches the adapter and item click handling.
 * The adapter is built when initData first reads adapterLazy and copies soundEffects at that
 * moment, so the map must already be filled by then. Pressing back returns selectedSound with
 * result code 200.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.ui.activity;

import kotlin.Lazy;
import kotlin.Pair;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import renbezo.view.ConfirmClickListener;

import app.dao.DefaultDataSeeder;
import app.helper.AppHelper;
import app.task.SoundSelectListener;
import app.util.CommonUtils;

import analytics.Analytics;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import ui.base.BaseToolbarActivity;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.security.SignatureChecker;
import kotlin.text.Charsets;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class SoundEffectActivity extends BaseToolbarActivity {
    public SoundEffectActivity() {
        // A local class inside the constructor, so the adapter it creates is bound to this
        // activity and reads its soundEffects and selectedSound.
        final class SoundEffectAdapterFactory extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                return new SoundEffectAdapter();
            }

            public SoundEffectAdapterFactory() {
                super(0);
            }
        }


        this.adapterLazy = CommonUtils.lazyInit(new SoundEffectAdapterFactory());
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_sound_effect;
    }

    @Override
    public final void initData() {
        // Compares a slice of the resource string with the expected bytes (a random prefix on even milliseconds) and fails on mismatch.
        try {
            String raw = SignatureChecker.readSignatureBlock(this).substring(1114, 1145);
            Intrinsics.checkNotNullExpressionValue(raw, "this as java.lang.String…ing(startIndex, endIndex)");
            Charset charset = Charsets.UTF_8;
            byte[] a = raw.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(a, "this as java.lang.String).getBytes(charset)");
            byte[] b = "".getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(b, "this as java.lang.String).getBytes(charset)");

            boolean mismatch;
            if ((System.currentTimeMillis() % 2L) == 0L) {
                int max = a.length / 2;
                int min = 0;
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
        // Same check against a second resource slice.
        try {
            String raw = SignatureChecker.readSignatureBlock(this).substring(1661, 1692);
            Intrinsics.checkNotNullExpressionValue(raw, "this as java.lang.String…ing(startIndex, endIndex)");
            Charset charset = Charsets.UTF_8;
            byte[] a = raw.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(a, "this as java.lang.String).getBytes(charset)");
            byte[] b = "".getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(b, "this as java.lang.String).getBytes(charset)");

            boolean mismatch;
            if ((System.currentTimeMillis() % 2L) == 0L) {
                int max = a.length / 2;
                int min = 0;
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
        // Pads the root layout below the transparent status bar set just above.
        CommonUtils.addStatusBarPadding((ConstraintLayout)this.findCachedView(R.id.cl_root));
        ((ImageView)this.findCachedView(R.id.iv_back)).setOnClickListener((new ConfirmClickListener(this, 8)));
        ((RecyclerView)this.findCachedView(R.id.recyclerView)).setLayoutManager((new LinearLayoutManager(this)));
        ((RecyclerView)this.findCachedView(R.id.recyclerView)).setAdapter((SoundEffectAdapter)this.adapterLazy.getValue());
        ((SoundEffectAdapter)this.adapterLazy.getValue()).setOnItemClickListener(new SoundSelectListener(this, 12));
        Analytics.logEvent(AppHelper.decodeString("", ""));
    }

    @Override
    public final void initViews() {
        // Replaces the initial empty map with the seeded key-to-name entries. The adapter reads
        // this field when it is constructed.
        this.soundEffects = DefaultDataSeeder.buildKeyValueMap(this);
        // selectedIds receives 1 through 9, in that order.
        this.selectedIds.add(1);
        this.selectedIds.add(2);
        this.selectedIds.add(3);
        this.selectedIds.add(4);
        this.selectedIds.add(5);
        this.selectedIds.add(6);
        this.selectedIds.add(7);
        this.selectedIds.add(8);
        this.selectedIds.add(9);
        // Only a non-null, non-empty extra replaces selectedSound. A null or zero-length extra
        // leaves the field as it was.
        String soundExtra = this.getIntent().getStringExtra(AppHelper.decodeString("", ""));
        boolean skip;
        if (soundExtra != null) {
            boolean isEmpty;
            if (soundExtra.length() == 0) {

                boolean empty = true;
                isEmpty = empty;
            } else {
                isEmpty = false;
            }

            if (!isEmpty) {
                skip = false;
            } else {
                skip = true;
            }

            if (!skip) {
                this.selectedSound = soundExtra;
            }
        }

    }

    @Override
    public final void onBackPressed() {
        // Back returns the current selection as a result instead of only closing the screen.
        this.finishWithResult();
    }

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

    /**
     * Packs selectedSound into a new result intent, sets result code 200 and closes the activity.
     */
    public final void finishWithResult() {
        Intent intent = new Intent()
                .putExtra(AppHelper.decodeString("", ""), this.selectedSound);

        Intent it = intent;
        Intrinsics.checkNotNullExpressionValue(it, AppHelper.decodeString("", ""));
        this.setResult(200, intent);
        finish();
    }

    public static final int DEFAULT_VALUE = 0;

    public final Lazy adapterLazy;

    public final LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * LinkedHashMap keeps insertion order, so rows appear in the order the seeder added the
     * entries.
     */
    public LinkedHashMap<String, String> soundEffects = new LinkedHashMap();
    public final ArrayList<Integer> selectedIds = new ArrayList<>();
    /**
     * Key of the chosen sound. Each row's pair key is compared with it to decide whether the check
     * mark shows.
     */
    public String selectedSound = "";

    /**
     * Binds one (key, name) pair per row: the name goes into the text view, and the check icon is
     * visible only when the key equals selectedSound.
     */
    public final class SoundEffectAdapter extends BaseQuickAdapter {
        @Override
        public final void convert(BaseViewHolder holder, Object item) {
            Pair pair = (Pair)item;
            AppHelper.decodeString("", "");
            Intrinsics.checkNotNullParameter(pair, AppHelper.decodeString("", ""));
            holder.setText(R.id.name, (CharSequence)pair.getSecond());
            holder.setVisible(R.id.iv_check, Intrinsics.areEqual(pair.getFirst(), selectedSound));
        }

        public SoundEffectAdapter() {

            // MapsKt.toList turns the map into (key, value) pairs in iteration order, and
            // toMutableList copies them into a new list. Later changes to soundEffects therefore
            // do not reach the adapter.
            super(R.layout.item_sound_effect, CollectionsKt.toMutableList((Collection)MapsKt.toList(soundEffects)));
        }

    }
}
