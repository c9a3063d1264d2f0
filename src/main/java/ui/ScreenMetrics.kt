package ui

import android.app.Activity
import android.util.DisplayMetrics

/** The size and density of the screen the activity is shown on. */
fun Activity.screenMetrics(): DisplayMetrics = resources.displayMetrics
