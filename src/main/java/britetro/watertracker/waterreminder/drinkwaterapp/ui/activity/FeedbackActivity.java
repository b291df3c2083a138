/*
 * Lets the user type feedback, with the send button following whether there is any text. initData
 * runs two signature-slice checks, each failing through SignatureChecker.fail. It then sets up the
 * status bar, back button and text watcher, and logs an analytics event. The send button is
 * changed only from onTextChanged, so until the first edit it looks as the layout defines it.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.LinkedHashMap;

import renbezo.view.ConfirmClickListener;
import renbezo.view.SubmitClickListener;

import kotlin.text.StringsKt;

import app.helper.AppHelper;
import app.util.CommonUtils;
import ui.base.BaseToolbarActivity;
import analytics.Analytics;
import app.security.SignatureChecker;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class FeedbackActivity extends BaseToolbarActivity {
  public static final int STATE = 0;

  /**
   * Lazily filled map from Integer view id to View, used by findCachedView.
   */
  public final LinkedHashMap viewCache = new LinkedHashMap();

  @Override
  public final int getLayoutId() {
    return R.layout.activity_feedback;
  }

  @Override
  public final void initData() {
    // Integrity check: a slice of the app hash must match the expected bytes
    try {
      // Takes the 31 characters from index 1008 to 1038; an index past the end throws and lands in
      // the catch.
      String hashPart = SignatureChecker.readSignatureBlock(this).substring(1008, 1039);
      Charset charset = kotlin.text.Charsets.UTF_8;
      byte[] bytes = hashPart.getBytes(charset);
      byte[] expected = "".getBytes(charset);
      // An even clock value checks a random prefix byte by byte, an odd one compares the arrays
      // whole.
      if (System.currentTimeMillis() % 2 == 0L) {
        int last = SignatureChecker.random.nextInt(0, bytes.length / 2);
        int index = 0;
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
        // 134217728 equals 0x8000000, so only a full prefix match gives zero.
        if ((result ^ 0x8000000) != 0) {
          SignatureChecker.fail();
          // The NullPointerException from throw null is caught below, which calls fail once more
          // and throws again.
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
    // Second integrity check against another slice
    try {
      // A second slice, characters 55 to 85, must also pass before any view is touched.
      String hashPart = SignatureChecker.readSignatureBlock(this).substring(55, 86);
      Charset charset = kotlin.text.Charsets.UTF_8;
      byte[] bytes = hashPart.getBytes(charset);
      byte[] expected = "".getBytes(charset);
      if (System.currentTimeMillis() % 2 == 0L) {
        int last = SignatureChecker.random.nextInt(0, bytes.length / 2);
        int index = 0;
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
        if ((result ^ 0x8000000) != 0) {
          SignatureChecker.fail();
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
    CommonUtils.setTransparentStatusBar(this);
    CommonUtils.setLightSystemBars(this);
    CommonUtils.addStatusBarPadding((ConstraintLayout) findCachedView(R.id.cl_root));
    ((ImageView) findCachedView(R.id.iv_back)).setOnClickListener(new ConfirmClickListener(this, 5));
    // The string extra is read but its value is not kept.
    getIntent().getStringExtra(AppHelper.decodeString("", ""));
    ((EditText) findCachedView(R.id.etFeedback)).addTextChangedListener(new TextWatcher() {
      @Override
      public final void afterTextChanged(Editable editable) {}

      @Override
      public final void beforeTextChanged(CharSequence text, int start, int count, int after) {}

      @Override
      public final void onTextChanged(CharSequence text, int start, int before, int count) {
        // Blank covers null, empty and whitespace-only text, so "   " still disables sending.
        boolean blank = text == null || StringsKt.isBlank(text);
        FeedbackActivity activity = FeedbackActivity.this;
        // The send button is only active while there is some text
        if (blank) {
          ((TextView) activity.findCachedView(R.id.btnSend))
              .setBackground(activity.getResources().getDrawable(R.drawable.bg_round_solid_gray_r_50));
          ((TextView) activity.findCachedView(R.id.btnSend)).setOnClickListener(null);
        } else {
          ((TextView) activity.findCachedView(R.id.btnSend))
              .setBackground(activity.getResources().getDrawable(R.drawable.bg_round_gradient_r_50));
          ((TextView) activity.findCachedView(R.id.btnSend)).setOnClickListener(new SubmitClickListener(activity, 4));
        }
      }
    });
    Analytics.logEvent(AppHelper.decodeString("", ""));
  }

  /**
   * Returns the cached view or looks it up with findViewById and caches it; a missing view returns
   * null and is not cached.
   */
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
}
