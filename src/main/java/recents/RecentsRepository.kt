package recents

import storage.KeyValueStorage

/** The ids of the ads seen last, newest first, kept in [storage] under "recent_ads". */
class RecentsRepository(private val storage: KeyValueStorage) {

    /** The recent ad ids, newest first. */
    fun getRecents(): List<String> =
        storage.getString(KEY)?.split(',')?.filter { it.isNotEmpty() } ?: emptyList()

    /** Forgets every recent ad. */
    fun clear() = storage.putString(KEY, null)

    private companion object {
        const val KEY = "recent_ads"
    }
}
