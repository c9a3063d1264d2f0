package intents

import android.content.Context

/**
 * Intent helpers under the names the onboarding, crypto and content provider code use; they
 * forward to [Im.ActivityIntents].
 */
object ActivityIntents {

    /** Restarts the app process from [context], tagging the restart with [reason]. */
    @JvmStatic
    fun restartFrom(context: Context, reason: String) {
        Im.ActivityIntents.restartProcess(context, reason)
    }
}
