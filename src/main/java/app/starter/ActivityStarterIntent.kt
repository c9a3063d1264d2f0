package app.starter

import android.content.Intent

/**
 * Input of a result contract that opens a screen through the intent [value].
 */
data class ActivityStarterIntent(val value: Intent)
