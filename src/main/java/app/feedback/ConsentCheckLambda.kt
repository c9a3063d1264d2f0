/*
 * Fetches the privacy consent info from the repository and, only on Success, stores it in
 * imageUriState, which is slot 5 of the combined form state. Any other result leaves the previous
 * value in place.
 */
package app.feedback

import app.usecase.Success
import consent.PrivacyConsentInfo
import kotlinx.coroutines.CoroutineScope

public class ConsentCheckLambda(
    private val viewModel: SendFeedbackViewModel
) : suspend (CoroutineScope) -> Unit {

    public override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.feedbackRepository.fetchPrivacyConsent()
        if (result is Success<*>) {
            val state = result.value as PrivacyConsentInfo
            viewModel.imageUriState.value = state
        }
    }
}
