package app.heightpicker

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

/** The bottom sheet that the app's pickers and guide dialogs open in. */
open class BottomSheetBase(context: Context) : BottomSheetDialog(context)
