package app.savesearch

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Saves the search of the sheet, found again or stored under its name, then dismisses the sheet
 * ([SearchFetchLambda]). Launched when a logged-in user saves a search of a locality.
 * [continuation] is the frame the launch resumes, null when it starts.
 */
class LocalitySearchViewModel(
    private val owner: SaveSearchViewModel,
    private val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        SearchFetchLambda(owner)(scope)
    }
}

/**
 * Saves a search drawn on the map under [name], then dismisses the sheet, as for a locality
 * ([SearchFetchLambda]). [continuation] is the frame the launch resumes, null when it starts.
 */
class LongRecord(
    private val owner: SaveSearchViewModel,
    private val name: String,
    private val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.getSearch().name = name
        SearchFetchLambda(owner)(scope)
    }
}

/**
 * Asks for the login before a logged-out user can save the search ([OpenEventLambda]).
 * [continuation] is the frame the launch resumes, null when it starts.
 */
class NamedValue(
    private val owner: SaveSearchViewModel,
    private val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        OpenEventLambda(owner)(scope)
    }
}
