/*
 * Runs the user validator on the IO dispatcher, then goes on in the caller's context. A success
 * processes the deeplink, an error emits a view model error, and any other result does nothing.
 */
package app.deeplink

import app.result.UserValidationResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object DeeplinkViewModelLambda {
    suspend fun validateUser(viewModel: DeeplinkViewModel, uri: Any?) {
        val result = withContext(Dispatchers.IO) {
            viewModel.userValidator.validate()
        }
        if (result is UserValidationResult.UserResultSuccess) {
            viewModel.processDeeplink(uri)
        }
        if (result is UserValidationResult.UserResultError) {
            DeeplinkViewModel.emitError(viewModel)
        }
    }
}
