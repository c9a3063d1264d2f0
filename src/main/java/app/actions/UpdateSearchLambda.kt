package app.actions

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The edit sheet's update of the saved search, launched when the search has a name: the edited
 * values are written into the saved search and stored again ([UpdateSearchLambda2] does the work).
 */
class UpdateSearchLambda(
    private val viewModel: UpdateSearchViewModel,
) : suspend (CoroutineScope) -> Unit {

    /** Launch sites built like a suspend lambda pass a completion, which is not kept. */
    @Suppress("UNUSED_PARAMETER")
    constructor(viewModel: UpdateSearchViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            UpdateSearchLambda2(viewModel, null).invoke(scope, continuation)
        }
    }
}
