/*
 * Step-2 completion screen with three actions: a try view that runs a TTS test, a finish button
 * that leaves through onBackPressed, and a third view given the shared no-op listener. Views are
 * cached by id in viewCache and cleared when the view is destroyed.
 */
package app.tts.notfound;

import android.view.View;
import android.widget.TextView;

import java.util.HashMap;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class Step2CompleteFragment extends TtsNotFoundBaseFragment {
	public HashMap viewCache;

	/**
	 * Returns a cached view or looks it up under getView; null when there is no root view.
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
		return R.layout.fragment_tts_not_found_step2_complete;
	}

	@Override
	public final void initViews() {
		findCachedView(R.id.view_btn_try).setOnClickListener(new TestTtsClickListener(this));
		((TextView) findCachedView(R.id.tv_finish)).setOnClickListener(new FinishClickListener(this));
		// Only this lookup is null-checked, so layouts without this view still work, while the try
		// and finish views must be present.
		View view_still_has_problem = findCachedView(R.id.view_still_has_problem);
		if (view_still_has_problem != null) {
			view_still_has_problem.setOnClickListener(NoOpClickListener.INSTANCE);
		}
	}
}
