package support

import android.content.Context

/** Whether the user was asked to rate the app, kept in the app's "app_rating" preferences. */
class AppRatingManager(context: Context) {

    private val preferences = context.applicationContext.getSharedPreferences("app_rating", Context.MODE_PRIVATE)

    /** Whether the rating was asked for already. */
    fun wasAsked(): Boolean = preferences.getBoolean("asked", false)

    /** Records that the rating was asked for. */
    fun markAsked() {
        preferences.edit().putBoolean("asked", true).apply()
    }
}
