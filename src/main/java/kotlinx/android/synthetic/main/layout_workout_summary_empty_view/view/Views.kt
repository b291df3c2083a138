// Plain accessors for the views of layout layout_workout_summary_empty_view: the build has no synthetic-views compiler plugin.
package kotlinx.android.synthetic.main.layout_workout_summary_empty_view.view

import android.view.View
import android.widget.TextView
import britetro.watertracker.waterreminder.drinkwaterapp.R

val View.btnStartFirstWorkout: TextView get() = findViewById<TextView>(R.id.btnStartFirstWorkout)!!
