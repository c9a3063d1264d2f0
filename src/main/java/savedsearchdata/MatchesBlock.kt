package savedsearchdata

import it.mivenia.android.search.data.entity.Search
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import savedsearches.SavedSearchMatches

/**
 * Asks [repository] for the saved searches matching [search]; the answer is their list.
 * [completion] is the frame that waits for it; none is needed when the block is run through
 * withContext.
 */
class MatchesBlock(
    private val repository: SavedSearchMatches,
    private val search: Search,
    private val completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = repository.matches(search)
}
