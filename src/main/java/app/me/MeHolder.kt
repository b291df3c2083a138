package app.me

import app.helper.AppHelper

/** The helper that the Me tab works through, set when the app starts. */
object MeHolder {
    @JvmField
    var instance: AppHelper? = null
}
