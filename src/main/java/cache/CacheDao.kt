package cache

import android.content.ContentResolver
import it.mivenia.android.database.ImmoContentProvider

/**
 * Reads, from the app's own tables behind the content provider, what the main screen's bottom bar
 * marks with a badge: the saved searches that hold new ads the user has not seen yet.
 */
class CacheDao(private val contentResolver: ContentResolver) {

    /**
     * How many saved searches of the Search table have new ads (totNewAds above 0); 0 when the
     * table cannot be read.
     */
    fun countSearchesWithNewAds(): Int =
        contentResolver.query(
            ImmoContentProvider.searchUri,
            arrayOf("remote_id"),
            "totNewAds > ?",
            arrayOf("0"),
            null
        )?.use { cursor -> cursor.count } ?: 0
}
