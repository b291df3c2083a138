package app.tts.notfound;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment base that inflates getLayoutResId and runs initViews and clearViewCache hooks.
 */
public abstract class BaseFragment extends androidx.fragment.app.n_2 {

	//override when necessary
	public void initViews() {
	}

	//override when necessary
	public void clearViewCache() {
	}

	public abstract int getLayoutResId();

	public View rootView;

	@Override
	public final View M(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is inflated without attaching it to the container, and the result is also kept
		// in rootView.
		View view = inflater.inflate(getLayoutResId(), container, false);
		rootView = view;
		return view;
	}

	@Override
	public final void I(Activity activity) {
		L = true;
	}

	@Override
	public final void G(Bundle savedInstanceState) {
		L = true;
		initViews();
	}

	@Override
	public void O() {
		L = true;
		clearViewCache();
	}
}
