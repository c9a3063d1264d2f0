package app.actions

import app.logging2.Logger3
import app.navigation.OnSearchSaved
import app.search4.SearchInfo
import app.usecase.ErrorState
import app.usecase.Success
import it.mivenia.android.search.data.entity.Search
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Stores the search of the edit sheet as a new saved search, under its name, once its tracking
 * info ([savedSearch]) was built; a stored search closes the sheet with [OnSearchSaved].
 */
class SaveSearchLambda(
    private val viewModel: UpdateSearchViewModel,
    private val savedSearch: SearchInfo?,
) : suspend (CoroutineScope) -> Unit {

    /** Launch sites built like a suspend lambda pass a completion, which is not kept. */
    @Suppress("UNUSED_PARAMETER")
    constructor(viewModel: UpdateSearchViewModel, savedSearch: SearchInfo?, completion: Continuation<*>?) :
        this(viewModel, savedSearch)

    override suspend fun invoke(scope: CoroutineScope) {
        storeSearch(viewModel, viewModel.currentSearch)
    }

    internal companion object {
        /** The save mode of a search saved anew (the repository's SAVE_MODE_SAVED). */
        const val SAVE_MODE_SAVED = 1

        /** Stores [search] under its name; a stored search is routed on, a failure is logged. */
        suspend fun storeSearch(viewModel: UpdateSearchViewModel, search: Search) {
            when (val result = viewModel.eventTracker.t(search, search.name ?: "", SAVE_MODE_SAVED)) {
                is Success<*> -> viewModel.sendRoute(OnSearchSaved(result.value as Search))
                is ErrorState -> Logger3.error("UpdateSearchViewModel", "Error occurred while saving search", result.exception)
                else -> Logger3.error("UpdateSearchViewModel", "Unexpected result while saving search: $result", null as Throwable?)
            }
        }
    }
}
