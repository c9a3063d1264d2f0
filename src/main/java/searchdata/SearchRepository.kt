package searchdata

import android.content.Context

/**
 * The user's saved searches, kept in the preferences of [context]: each search id maps to its
 * title and last visit time.
 */
class SearchRepository(val context: Context) {

    private val preferences by lazy { context.getSharedPreferences("saved_searches", Context.MODE_PRIVATE) }

    /** Records that [userId] visited the saved search [searchId] (titled [title]) at [lastVisit]. */
    fun saveVisit(userId: String, searchId: String, lastVisit: Long, title: String?) {
        preferences.edit()
            .putLong("$userId/$searchId/last_visit", lastVisit)
            .putString("$userId/$searchId/title", title)
            .apply()
    }

    /** The last time [userId] visited the saved search [searchId], or null when never. */
    fun lastVisit(userId: String, searchId: String): Long? =
        preferences.getLong("$userId/$searchId/last_visit", -1L).takeIf { it >= 0L }
}
