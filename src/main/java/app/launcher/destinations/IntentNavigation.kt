package app.launcher.destinations

import android.content.Intent

/** A destination reached by starting [intent]. */
data class IntentNavigation(val intent: Intent)
