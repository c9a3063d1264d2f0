package utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent

/** Starts the activity; returns false when no activity can handle the intent. */
fun Activity.launchActivityIfSafe(intent: Intent): Boolean =
    try {
        startActivity(intent)
        true
    } catch (e: ActivityNotFoundException) {
        false
    }
