package searches

import it.mivenia.android.search.data.entity.Search
import java.util.Date

/** Makes new searches for a user. */
object SearchFactory {
    /**
     * A new, not yet synced search of the user [userId] named [name], for the listing category
     * [searchType] (kept in its filters under "category"); null when there is no user.
     */
    @JvmStatic
    fun create(userId: Long?, name: String?, searchType: Long): Search? {
        if (userId == null) {
            return null
        }
        return Search(
            user_id = userId,
            name = name,
            creation_timestamp = Date(),
            has_local_changes = true,
            filters = mapOf("category" to searchType.toString()),
        )
    }
}
