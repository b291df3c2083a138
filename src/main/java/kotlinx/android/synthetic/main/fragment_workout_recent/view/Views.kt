// Plain accessors for the views of layout fragment_workout_recent: the build has no synthetic-views compiler plugin.
package kotlinx.android.synthetic.main.fragment_workout_recent.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import britetro.watertracker.waterreminder.drinkwaterapp.R

val View.recyclerView: RecyclerView? get() = findViewById<RecyclerView>(R.id.recyclerView)
