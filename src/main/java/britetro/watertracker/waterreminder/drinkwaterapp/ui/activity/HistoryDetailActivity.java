/*
 * Lists water records and lets the user edit one. initData first checks a slice of the signature
 * block and calls SignatureChecker.fail on a mismatch or exception. It then styles the status bar,
 * wires the back, start and add views and starts a background task. openEditor launches
 * DrinksEditActivity with request code 605. The returned record comes back through
 * onActivityResult and goes to HistoryRecordUpdateTask on a worker thread. An achievement event
 * opens a BadgeDialog, and updateEmptyState swaps the list for the empty group.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.ui.activity;

import adapter.WaterRecordAdapter;

import analytics.Analytics;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import ui.base.EventBaseActivity;

import app.util.CommonUtils;

import app.dao.WaterRecordDao;

import app.dialog2.BadgeDialog;

import app.security.SignatureChecker;

import app.handlers.ClickHandler;
import app.handlers.HistoryRecordUpdateTask;
import app.handlers.SwitchClickListener;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import renbezo.view.DispatchClickListener;

import kotlin.jvm.internal.Ref.ObjectRef;

import app.helper.AppHelper;

import app.background.BackgroundTask;

import ads.AdsHelper;

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.data.Achievement;
import britetro.watertracker.waterreminder.drinkwaterapp.data.WaterRecord;
import britetro.watertracker.waterreminder.drinkwaterapp.data.WaterRecordRepository;

public final class HistoryDetailActivity extends EventBaseActivity {
    public static final int DEFAULT_VALUE = 0; // read by the shared dispatchers (renbezo/view, app/background) as they stand

   public static final int STABLE = 0;

   /**
    * Fetched from the repository singleton in initViews and null until then.
    */
   public WaterRecordDao recordDao;

   public WaterRecordAdapter adapter;

   /**
    * Water amount of the record most recently sent to the editor, written by openEditor.
    */
   public long lastWater;

   /**
    * Views returned by findCachedView, keyed by resource id; lookups that find nothing are not
    * stored.
    */
   public final LinkedHashMap<Integer, View> viewCache;

   public HistoryDetailActivity() {
      super();
      this.viewCache = new LinkedHashMap<>();
   }

   /** The list's edit icon (RootCheckRunnable sets it on the adapter): the tapped record opens in the editor. */
   public static final class EditRecordListener implements WaterRecordAdapter.EditListener {
      public final HistoryDetailActivity activity;

      public EditRecordListener(HistoryDetailActivity activity) {
         this.activity = activity;
      }

      @Override
      public void onEdit(WaterRecord record) {
         openEditor(activity, record);
      }
   }

   public static final void openEditor(final HistoryDetailActivity activity, final WaterRecord record) {
      final Intent intent = new Intent(activity, DrinksEditActivity.class);
      intent.putExtra(AppHelper.decodeString("", ""), AppHelper.decodeString("", ""));
      intent.putExtra(AppHelper.decodeString("", ""), AppHelper.decodeString("", ""));
      intent.putExtra(AppHelper.decodeString("", ""), record);
      // Request code 605 comes back through onActivityResult and is passed to
      // HistoryRecordUpdateTask.
      activity.startActivityForResult(intent, 605);
      // Set after the launch call; startActivityForResult returns before the editor can deliver a
      // result, so the value is in place by then.
      activity.lastWater = record.getWater();
   }

   @Override
   public final void initData() {
      // Compares a slice of the value read by ActivityGuard with the expected bytes and fails on mismatch
      try {
         final String s = SignatureChecker.readSignatureBlock(this).substring(324, 355);
         final Charset charset = kotlin.text.Charsets.UTF_8;
         final byte[] bytes = s.getBytes(charset);
         final byte[] prefixBytes = "".getBytes(charset);
         // On an even millisecond timestamp only a random-length prefix is compared, otherwise the
         // whole arrays must match. The slice 324..355 is 31 characters, so for ASCII text half is
         // 15 and bound falls between 0 and 14.
         if (System.currentTimeMillis() % 2 == 0L) {
            final int half = bytes.length / 2;
            int index = 0;
            final int bound = SignatureChecker.random.nextInt(0, half);
            int result;
            while (true) {
               // Indices 0 through bound all matched, so result takes the pass value 0x8000000.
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
            // XOR gives zero only when result equals 0x8000000, so the mismatch value 16 reaches
            // fail.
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
      AdsHelper.attach(this);
      CommonUtils.setTransparentStatusBar(this);
      CommonUtils.setLightSystemBars(this);
      CommonUtils.addStatusBarPadding((ConstraintLayout)this.findCachedView(R.id.cl_root));
      ((ImageView)this.findCachedView(R.id.iv_back)).setOnClickListener(new SwitchClickListener(this, 3));
      ((TextView)this.findCachedView(R.id.tvStart)).setOnClickListener(new DispatchClickListener(this, 4));
      ((ImageView)this.findCachedView(R.id.iv_add)).setOnClickListener(new ClickHandler(this, 1));
      // BackgroundTask, given this activity and 6, runs on a plain new Thread, off the main
      // thread.
      new Thread(new BackgroundTask(this, 6)).start();
      Analytics.logEvent(AppHelper.decodeString("", ""));
   }

   @Override
   public final int getLayoutId() {
      return R.layout.activity_history_detail;
   }

   @Override
   public final void onEvent(final String event, final Object... args) {
      // Events with no arguments are ignored; otherwise the first argument must be an Achievement
      // or the cast throws ClassCastException.
      if (event.equals(AppHelper.decodeString("", "")) && args.length != 0) {
         final Achievement achievement = (Achievement)args[0];
         new BadgeDialog(this, achievement).showDelayed();
      }
   }

   @Override
   public final void initViews() {
      this.recordDao = WaterRecordRepository.Companion.getInstance(this).getWaterRecordDao();
   }

   @Override
   public final String[] listEvents() {
      return new String[] { AppHelper.decodeString("", "") };
   }

   @Override
   public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      final ObjectRef<WaterRecord> recordRef = new ObjectRef<>();
      // A null Intent or a missing record extra leaves element null, and the method returns with
      // nothing started.
      recordRef.element = ((data != null) ? (WaterRecord)data.getParcelableExtra(AppHelper.decodeString("", "")) : null);
      if (recordRef.element == null) {
         return;
      }
      // The task gets the request code, the record holder, this activity and the raw Intent, and
      // runs off the main thread.
      new Thread(new HistoryRecordUpdateTask(requestCode, recordRef, this, data)).start();
   }

   /**
    * Example: the first call for R.id.iv_back calls findViewById and stores the view, and later
    * calls return it from the map. An id with no view returns null and is searched again on every
    * call.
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

   public final void updateEmptyState(final List<WaterRecord> list) {
      final Collection<WaterRecord> collection = list;
      // A null list counts as empty.
      final boolean emptyList = collection == null || collection.isEmpty();
      // Visibility 0 is View.VISIBLE and 8 is View.GONE, so exactly one of the empty group and the
      // list shows.
      if (emptyList) {
         ((Group)this.findCachedView(R.id.emptyGroup)).setVisibility(0);
         ((RecyclerView)this.findCachedView(R.id.recycler_view)).setVisibility(8);
      }
      else {
         ((Group)this.findCachedView(R.id.emptyGroup)).setVisibility(8);
         ((RecyclerView)this.findCachedView(R.id.recycler_view)).setVisibility(0);
      }
   }
}
