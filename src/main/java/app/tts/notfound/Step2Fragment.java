/*
 * Second step screen: it shows "2/2", writes the current resource locale's name into tv_language
 * and wires the next button to NextClickListener. Views are cached by id in viewCache and cleared
 * when the view is destroyed.
 */
package app.tts.notfound;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Locale;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class Step2Fragment extends TtsNotFoundBaseFragment {
	public HashMap viewCache;

	/**
	 * Lazily built id-to-view cache; returns null with nothing cached while the fragment has no
	 * root view.
	 */
	public final View findCachedView(int i) {
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}
		View view = (View) this.viewCache.get(i);
		if (view == null) {
			View root = getView();
			if (root == null) {
				return null;
			}
			view = root.findViewById(i);
			this.viewCache.put(i, view);
		}
		return view;
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		clearViewCache();
	}

	@Override
	public final void clearViewCache() {
		HashMap hashMap = this.viewCache;
		if (hashMap != null) {
			hashMap.clear();
		}
	}

	@Override
	public final int getLayoutResId() {
		return R.layout.fragment_tts_not_found_step2;
	}

	@Override
	public final void initViews() {
		TextView textView = (TextView) findCachedView(R.id.tv_step);
		textView.setText(getString(R.string.step_x, "2/2"));
		// getResources needs an attached fragment, so the language text is set only while isAdded
		// is true.
		if (isAdded()) {
			Resources resources = getResources();
			Locale locale = resources.getConfiguration().locale;
			if (locale != null) {
				TextView textView2 = (TextView) findCachedView(R.id.tv_language);
				String displayCountry = locale.getDisplayCountry();
				// The country is added in parentheses only when it has a display name. For
				// example, with an English default locale, en-US shows English(United States)
				// while plain en shows English.
				textView2.setText(displayCountry.length() > 0 ? locale.getDisplayLanguage() + "(" + locale.getDisplayCountry() + ")" : locale.getDisplayLanguage());
			}
		}
		((TextView) findCachedView(R.id.tv_btn_next)).setOnClickListener(new NextClickListener(this));
	}
}
