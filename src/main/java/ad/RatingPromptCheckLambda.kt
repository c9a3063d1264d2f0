/*
 * Decides whether the rating prompt may appear: not when the c_2 check on the owner's secondary
 * object returns true, not after dont_show_again has been set, and not until two days after the
 * first launch.
 */
package ad

import app.core.ProfileHelper
import io.sentry.internal.debugmeta.c_2
import app.galsatro.AppMapAdapter
import rater.AppRaterPreferences
import repository.AdRepository

class RatingPromptCheckLambda(private val owner: AppMapAdapter) {
    fun shouldShowPrompt(): Boolean {
        if (((owner.secondary as ProfileHelper).target as c_2).v()) return false
        val preferences = owner.primary as AdRepository
        val prefs = AppRaterPreferences.getPreferences((preferences.raterPreferences as AppRaterPreferences).appContext)
        if (prefs.getBoolean(AppRaterPreferences.buildPrefKey("dont_show_again"), false)) {
            return false
        }
        // The prompt waits two days after the first launch
        if (System.currentTimeMillis() < prefs.getLong(
                AppRaterPreferences.buildPrefKey("date_first_launch"),
                0L
            ) + 172800000L
        ) {
            return false
        }
        return true
    }
}
