package app.helpers

import app.search8.SearchCountLambda
import app.usecase.Result2

/**
 * The number of stored searches of the user [userId] (those not deleted), counted by the search
 * repository this holder was built around; a failed count is an error result.
 */
internal suspend fun AesCrypto.countActiveSearches(userId: Long): Result2<Int> = SearchCountLambda(this, userId)()
