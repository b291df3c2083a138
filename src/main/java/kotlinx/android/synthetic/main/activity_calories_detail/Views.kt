// Plain accessors for the views of layout activity_calories_detail: the build has no synthetic-views compiler plugin.
package kotlinx.android.synthetic.main.activity_calories_detail

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import britetro.watertracker.waterreminder.drinkwaterapp.R

val Activity.recyclerView: RecyclerView get() = findViewById<RecyclerView>(R.id.recyclerView)!!
