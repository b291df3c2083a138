package com.zaldadex.daily.detail.calories

import android.view.View

/**
 * The empty list's start button. As on the workout screen's pages, there is no workout to start in
 * this app, so a click does nothing.
 */
class StartFirstWorkoutClickListener(
    private val activity: CaloriesDetailActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.run {
        }
    }
}
