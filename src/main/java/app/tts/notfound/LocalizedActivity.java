/*
 * Base activity that switches its context to the TTS manager's default locale before anything is
 * created, then sets the subclass layout in onCreate and calls afterLayoutSet. attachBaseContext
 * and onCreate are final, so subclasses supply only getLayoutResId and the afterLayoutSet hook.
 */
package app.tts.notfound;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Locale;

import tts.LocaleUtils;
import tts.TtsManager;

public abstract class LocalizedActivity extends AppCompatActivity {

	public abstract int getLayoutResId();

	public void afterLayoutSet() {
		//override if required
	}

	@Override
	public final void attachBaseContext(Context newBase) {
		Locale locale = TtsManager.getInstance(newBase).defaultLocale;
		// reading the field initializes LocaleUtils
		ArrayList localeList = LocaleUtils.localeList;
		try {
			Configuration configuration = newBase.getResources().getConfiguration();
			configuration.setLocale(locale);
			// From API 24 a new configured context replaces newBase; older versions update the
			// existing resources in place.
			if (Build.VERSION.SDK_INT >= 24) {
				newBase = newBase.createConfigurationContext(configuration);
			} else {
				newBase.getResources().updateConfiguration(configuration, null);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.attachBaseContext(newBase);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayoutResId());
		afterLayoutSet();
	}
}
