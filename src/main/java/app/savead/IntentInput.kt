package app.savead

import android.content.Intent

/**
 * Input of a result contract that starts [intent] as it is.
 */
data class IntentInput(val intent: Intent)
