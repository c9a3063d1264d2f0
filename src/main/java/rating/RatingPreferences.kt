package rating

import android.content.Context
import android.content.SharedPreferences
import rater.AppRaterPreferences

/**
 * The app rating prompt's preferences, as kept by [AppRaterPreferences].
 */
object RatingPreferences {
    fun preferences(context: Context): SharedPreferences = AppRaterPreferences.getPreferences(context)

    /**
     * The key suffixed with the major and minor app version.
     */
    fun key(key: String): String = AppRaterPreferences.buildPrefKey(key)
}
