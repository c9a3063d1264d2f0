package app.helpers

import app.search8.SearchCountLambda
import app.usecase.Result2

/**
 * The number of saved searches of the user [userId] with the active search switched on, counted by
 * the search repository this holder was built around; a failed count is an error result.
 */
internal suspend fun AesCrypto.countActiveSearches(userId: Long): Result2<Int> = SearchCountLambda(this, userId)()
