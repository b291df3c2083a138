package util

import android.content.Context

/** The app's own form of an intent action: the package name, a dot, the action. */
fun Context.actionName(action: String): String = "$packageName.$action"
