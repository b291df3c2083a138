package app.ui

import android.view.View

class DebouncedClickListener(
    val view: View,
    val callback: (View?) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        // The view's tags hold the last click time and, optionally, the minimum interval between clicks.
        val lastClickTime = if (view.getTag(1123460103) != null) view.getTag(1123460103) as Long else -601L
        val allowedIntervalMs = if (view.getTag(1123461123) != null) view.getTag(1123461123) as Long else 600L
        val isEnoughTimeElapsed = (currentTime - lastClickTime) >= allowedIntervalMs

        // Stored even for rejected clicks, so steady tapping stays blocked until a full interval
        // passes.
        view.setTag(1123460103, currentTime)
        if (isEnoughTimeElapsed) {
            callback(v as View)
        }
    }
}
