package sortsettings

import android.content.SharedPreferences

/**
 * Where the sort chosen for each saved search is kept: [storage] holds, under "sort_<search id>",
 * the label of the chosen sort, and under "sort_options" the labels offered, the default first.
 */
class SortRepository(val storage: SharedPreferences) {

    /** A new reader of the sort options kept in [storage], to be closed once read. */
    val connection: sortoptions.SortOptionsSource
        get() = sortoptions.SortOptionsSource(storage)

    /** Remembers [label] as the sort of the search [searchId]. */
    fun select(searchId: String, label: String) {
        storage.edit().putString("sort_$searchId", label).apply()
    }
}
