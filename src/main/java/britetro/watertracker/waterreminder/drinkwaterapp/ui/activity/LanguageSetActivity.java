/*
 * Shows the languages from LocaleHolder in a list. Both the language list and its LanguageAdapter
 * are lazy, and the adapter factory reads languages, so the first adapter use also loads the list.
 * initData sets up the window and runs the same signature-slice check as the history screen. It
 * then styles the status bar, wires the back view and fills the RecyclerView with a vertical
 * divider and the adapter, whose item clicks go to SoundSelectListener.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.ui.activity;

import analytics.Analytics;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.base.BaseToolbarActivity;

import app.task.SoundSelectListener;


import app.util.CommonUtils;

import app.helper.AppHelper;

import androidx.recyclerview.widget.DividerItemDecoration;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import app.security.SignatureChecker;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import renbezo.view.ConfirmClickListener;

import kotlin.jvm.internal.Lambda;



import window.WindowHelper;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class LanguageSetActivity extends BaseToolbarActivity {

   public static final int STABLE = 0;

   public final LinkedHashMap<Integer, View> viewCache;

   /**
    * Resolved on first getValue; later reads return the same list.
    */
   public final Lazy languages = CommonUtils.lazyInit(LanguageListProvider.INSTANCE);

   /**
    * LanguageAdapter built by AdapterFactory on first getValue.
    */
   public final Lazy adapter;

   public LanguageSetActivity() {
      super();
      this.viewCache = new LinkedHashMap<>();
      // Builds the adapter lazily from the language list
      final class AdapterFactory extends Lambda implements Function0 {
         public AdapterFactory() {
            super(0);
         }

         @Override
         public final Object invoke() {
            final LanguageSetActivity activity = LanguageSetActivity.this;
            // Calling languages.getValue here resolves the language list if it is not yet loaded.
            final List value = (List)activity.languages.getValue();
            return new LanguageAdapter(activity, value);
         }
      }
      this.adapter = CommonUtils.lazyInit(new AdapterFactory());
   }

   @Override
   public final int getLayoutId() {
      return R.layout.activity_language_set;
   }

   @Override
   public final void initData() {
      // WindowHelper.setup runs before the signature check, so its effect stays even when the
      // check fails.
      WindowHelper.setup(this);
      // Compares a slice of the value read by LanguageGuard with the expected bytes and fails on mismatch
      try {
         final String s = SignatureChecker.readSignatureBlock(this).substring(580, 611);
         final Charset charset = kotlin.text.Charsets.UTF_8;
         final byte[] bytes = s.getBytes(charset);
         final byte[] prefixBytes = "".getBytes(charset);
         // On an even millisecond only indices 0 through a random bound below half are compared,
         // otherwise the whole arrays. Slice 580..611 is 31 characters, giving half 15 for ASCII
         // text.
         if (System.currentTimeMillis() % 2 == 0L) {
            final kotlin.random.Random checker = SignatureChecker.random;
            final int half = bytes.length / 2;
            int index = 0;
            final int bound = checker.nextInt(0, half);
            int result;
            while (true) {
               if (index > bound) {
                  result = 134217728;
                  break;
               }
               if (bytes[index] != prefixBytes[index]) {
                  result = 16;
                  break;
               }
               index++;
            }
            // Only the all-matched value 0x8000000 XORs to zero; the mismatch value 16 fails.
            if ((result ^ 0x8000000) != 0) {
               SignatureChecker.fail();
               throw null;
            }
         }
         else if (!Arrays.equals(prefixBytes, bytes)) {
            SignatureChecker.fail();
            throw null;
         }
      }
      catch (final Exception cause) {
         cause.printStackTrace();
         SignatureChecker.fail();
         throw null;
      }
      CommonUtils.setTransparentStatusBar(this);
      CommonUtils.setLightSystemBars(this);
      CommonUtils.addStatusBarPadding((ConstraintLayout)this.findCachedView(R.id.cl_root));
      ((ImageView)this.findCachedView(R.id.iv_back)).setOnClickListener(new ConfirmClickListener(this, 6));
      ((RecyclerView)this.findCachedView(R.id.mRecyclerView)).setLayoutManager(new LinearLayoutManager(AppHelper.getAppContext()));
      final Context context = AppHelper.getAppContext();
      ((RecyclerView)this.findCachedView(R.id.mRecyclerView)).addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
      final Lazy adapter = this.adapter;
      ((RecyclerView)this.findCachedView(R.id.mRecyclerView)).setAdapter((LanguageAdapter)adapter.getValue());
      ((LanguageAdapter)adapter.getValue()).setOnItemClickListener(new SoundSelectListener(this, 9));
      Analytics.logEvent(AppHelper.decodeString("", ""));
   }

   /**
    * Caches findViewById by id; a missing view returns null and is not stored, so it is looked up
    * again next time.
    */
   public final View findCachedView(final int id) {
      final LinkedHashMap<Integer, View> viewCache = this.viewCache;
      View view = viewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         if (view != null) {
            viewCache.put(id, view);
         }
         else {
            view = null;
         }
      }
      return view;
   }
}
