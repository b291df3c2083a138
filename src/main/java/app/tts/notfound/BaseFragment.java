/*
 * Base fragment that inflates the layout a subclass names through getLayoutResId and keeps it in
 * rootView. Subclasses get two hooks: initViews once the activity is created, and clearViewCache
 * when the view is destroyed. onCreateView, onAttach and onActivityCreated are final, so
 * subclasses change setup only through these hooks.
 */
package app.tts.notfound;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends androidx.fragment.app.Fragment {

	//override when necessary
	public void initViews() {
	}

	//override when necessary
	public void clearViewCache() {
	}

	public abstract int getLayoutResId();

	public View rootView;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false so the fragment manager adds the view to the container itself.
		View view = inflater.inflate(getLayoutResId(), container, false);
		rootView = view;
		return view;
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after onCreateView, so getView already returns the inflated root for lookups in
		// initViews.
		initViews();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		clearViewCache();
	}
}
