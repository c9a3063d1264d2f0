package app.actions

import app.search4.SearchInfo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Stores a "search in this area" of the edit sheet as a new saved search: the area search takes
 * the name the user typed ([searchName], read before its tracking info was built), then it is
 * stored as [SaveSearchLambda] stores any search.
 */
class SaveInAreaSearchLambda(
    private val viewModel: UpdateSearchViewModel,
    private val searchName: String?,
    private val savedSearch: SearchInfo?,
) : suspend (CoroutineScope) -> Unit {

    /** Launch sites built like a suspend lambda pass a completion, which is not kept. */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        viewModel: UpdateSearchViewModel,
        searchName: String?,
        savedSearch: SearchInfo?,
        completion: Continuation<*>?,
    ) : this(viewModel, searchName, savedSearch)

    override suspend fun invoke(scope: CoroutineScope) {
        val search = viewModel.currentSearch
        if (searchName != null) {
            search.name = searchName
        }
        SaveSearchLambda.storeSearch(viewModel, search)
    }
}
