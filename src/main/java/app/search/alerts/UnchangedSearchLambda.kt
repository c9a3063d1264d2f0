package app.search.alerts

import app.navigation.ResetEvent
import kotlinx.coroutines.CoroutineScope

/**
 * The save button of a named search that has no unsaved change, for a signed-in user: nothing is
 * stored, and the screen gets the search as it stands, as after a save.
 */
internal class UnchangedSearchLambda(
    private val viewModel: EditSearchViewModel,
) : suspend (CoroutineScope) -> Unit {

    /** The step as a coroutine body started from Java; [completion] is unused. */
    constructor(
        viewModel: EditSearchViewModel,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    ) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.emit(ResetEvent(viewModel.getCurrentSearch()))
    }
}
