package app.starter

import android.content.Intent

/**
 * Input of a result contract that starts [intent] as it is.
 */
data class ActivityStarterInput(val intent: Intent)
