package app.starter

import android.content.Intent

/**
 * Input of a result contract that opens a screen with a bundle of arguments through the intent [value].
 */
data class ActivityStarterBundleInput(val value: Intent)
