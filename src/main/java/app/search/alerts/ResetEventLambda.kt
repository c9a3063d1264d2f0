/*
 * Suspend action that routes a ResetEvent with a null argument through the edit search view model
 * when invoked in a coroutine scope.
 */
package app.search.alerts

import app.navigation.ResetEvent
import kotlinx.coroutines.CoroutineScope

class ResetEventLambda(
    private val viewModel: EditSearchViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sendRoute(ResetEvent(null))
    }
}
