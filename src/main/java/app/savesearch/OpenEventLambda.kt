/*
 * Sends through the view model's sendRoute an OpenEventAction built from its args.entryPoint.
 */
package app.savesearch

import app.navigation.OpenEventAction
import kotlinx.coroutines.CoroutineScope

class OpenEventLambda(private val viewModel: SaveSearchViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.sendRoute(
            OpenEventAction(viewModel.args.entryPoint)
        )
    }
}
