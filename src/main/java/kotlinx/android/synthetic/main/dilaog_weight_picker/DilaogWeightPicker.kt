// Plain accessors for the views of layout dilaog_weight_picker: the build has no synthetic-views compiler plugin.
package kotlinx.android.synthetic.main.dilaog_weight_picker

import android.app.Dialog
import com.cytevex.widget.picker.NumberPickerView
import britetro.watertracker.waterreminder.drinkwaterapp.R

val Dialog.integerPicker: NumberPickerView get() = findViewById<NumberPickerView>(R.id.integerPicker)!!
val Dialog.decimalPicker: NumberPickerView get() = findViewById<NumberPickerView>(R.id.decimalPicker)!!
val Dialog.unitPicker: NumberPickerView get() = findViewById<NumberPickerView>(R.id.unitPicker)!!
