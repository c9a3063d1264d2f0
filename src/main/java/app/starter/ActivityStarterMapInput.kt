package app.starter

import android.content.Intent

/**
 * Input of a result contract that opens the map screen through the intent [value].
 */
data class ActivityStarterMapInput(val value: Intent)
