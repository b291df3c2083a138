/*
 * Checks the app signature, then shows a screen asking the user to turn off battery optimization.
 * First it compares two fixed slices of the value returned by SignatureChecker.readSignatureBlock
 * against string literals, and calls SignatureChecker.fail() on a mismatch or any exception. Then
 * it inflates the layout and gives the close button to FinishClickListener and the allow button to
 * BatteryGuideClickListener. Each time the screen resumes, it finishes itself once GuideStatus
 * reports the guide done.
 */
package com.cylalor.permission.guide;

import android.os.Bundle;
import android.text.Html;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import java.nio.charset.Charset;
import java.util.Arrays;

import app.security.SignatureChecker;


import kotlin.text.Charsets;

import ai.GuideStatus;

import permission.BatteryGuideClickListener;
import permission.FinishClickListener;
import permission.LocaleBaseActivity;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

public class BatteryGuideActivity extends LocaleBaseActivity {
    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    public ImageButton closeButton;
    public Button allowButton;
    public TextView titleView;
    public TextView tipView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Integrity check: a slice of the guard value must match the expected bytes,
        // on even milliseconds only a random-length prefix is compared
        try {
            // substring(287, 318) takes 31 characters, the same length as the expected literal; a
            // block shorter than 318 characters throws here and the catch treats it as a failure.
            String guardValue = SignatureChecker.readSignatureBlock(this).substring(287, 318);
            Charset charset = Charsets.UTF_8;
            byte[] actual = guardValue.getBytes(charset);
            byte[] expected = "26f6a69616e20536f66743020170d32".getBytes(charset);
            // On an even millisecond only a prefix is checked: with 31 bytes, nextInt(0, 15) picks
            // last in 0..14, so the inclusive loop compares 1 to 15 leading bytes; on an odd
            // millisecond Arrays.equals requires all 31 to match.
            if (System.currentTimeMillis() % 2 == 0L) {
                int last = SignatureChecker.random.nextInt(0, actual.length / 2);
                boolean matches = true;
                for (int i = 0; i <= last; i++) {
                    if (actual[i] != expected[i]) {
                        matches = false;
                        break;
                    }
                }
                if (!matches) {
                    SignatureChecker.fail();
                }
            } else if (!Arrays.equals(expected, actual)) {
                SignatureChecker.fail();
            }
        } catch (Exception e) {
            e.printStackTrace();
            SignatureChecker.fail();
        }
        try {
            // A second 31-character slice is checked the same way; both checks run before any view
            // is created.
            String guardValue = SignatureChecker.readSignatureBlock(this).substring(1103, 1134);
            Charset charset = Charsets.UTF_8;
            byte[] actual = guardValue.getBytes(charset);
            byte[] expected = "d530281a0b698e69907a34b8a65846e".getBytes(charset);
            if (System.currentTimeMillis() % 2 == 0L) {
                int last = SignatureChecker.random.nextInt(0, actual.length / 2);
                boolean matches = true;
                for (int i = 0; i <= last; i++) {
                    if (actual[i] != expected[i]) {
                        matches = false;
                        break;
                    }
                }
                if (!matches) {
                    SignatureChecker.fail();
                }
            } else if (!Arrays.equals(expected, actual)) {
                SignatureChecker.fail();
            }
        } catch (Exception e) {
            e.printStackTrace();
            SignatureChecker.fail();
        }
        this.setContentView(R.layout.battery_guide);
        closeButton = (ImageButton) this.findViewById(R.id.btn_close);
        allowButton = (Button) this.findViewById(R.id.btn_allow);
        titleView = (TextView) this.findViewById(R.id.title);
        tipView = (TextView) this.findViewById(R.id.guide_tip);
        titleView.setText(Html.fromHtml(this.getString(R.string.turn_off_battery_optimization_title)));
        // turn_off_battery is a format string that takes battery_name as its argument.
        tipView.setText(this.getString(R.string.turn_off_battery,
                this.getString(R.string.battery_name)));

        closeButton.setOnClickListener(new FinishClickListener(this));
        allowButton.setOnClickListener(new BatteryGuideClickListener(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This runs on every resume, including the first one right after onCreate, so the screen
        // closes whenever GuideStatus reports the guide done.
        if (GuideStatus.isGuideDone(this)) {
            this.finish();
        }
    }
}
