/*
 * Suspending update that renames a search only when given a non-empty name, fills user_id only
 * when it is missing, marks local changes, stamps the view time and saves the search.
 */
package search.repository

import it.mivenia.android.search.data.entity.Search
import java.util.Date

class UpdateSearchNameLambda internal constructor(
    private val name: String?,
    private val search: Search,
    private val userId: Long,
    private val repository: SearchRepository
) {
    suspend fun invokeSuspend(): Any {
        if (name != null && name.isNotEmpty()) {
            search.name = name
        }
        if (search.user_id == null) {
            search.user_id = userId
        }
        search.has_local_changes = true
        search.lastview_timestamp = Date()
        repository.searchDao.saveSearch(search, true)
        return Unit
    }
}
