package recentlocations

import android.content.Context

/** The places the user chose last, newest first, kept in the preferences of [context]. */
class RecentLocationsRepository(val context: Context) {

    private val preferences by lazy { context.getSharedPreferences("recent_locations", Context.MODE_PRIVATE) }

    /** The recent places, newest first. */
    fun recent(): List<String> =
        preferences.getString(KEY, null)?.split(SEPARATOR)?.filter { it.isNotEmpty() }.orEmpty()

    /** Puts [place] first, keeping at most [MAX] places. */
    fun add(place: String) {
        val places = (listOf(place) + recent().filter { it != place }).take(MAX)
        preferences.edit().putString(KEY, places.joinToString(SEPARATOR)).apply()
    }

    private companion object {
        const val KEY = "recent"
        const val SEPARATOR = "\n"
        const val MAX = 10
    }
}
