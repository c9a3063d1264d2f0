package savedsearch

import searchdata.SearchRepository

/**
 * The work of saving a visit to the saved search [searchId] of [userId] in [repository]; runs
 * when [invoke] is called. [attempt] counts the tries made before this one.
 */
class SaveSearchBlock(
    val repository: SearchRepository,
    val userId: String,
    val searchId: String,
    val lastVisit: Long,
    val title: String?,
    val attempt: Int,
) {
    suspend operator fun invoke() {
        repository.saveVisit(userId, searchId, lastVisit, title)
    }
}
