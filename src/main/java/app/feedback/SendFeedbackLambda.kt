/*
 * Sends the feedback form as one suspend step. It reads the current field values from the view
 * model's state flows and builds a SendFeedbackModel. It then notifies the logger listeners and
 * tracks analytics, and dispatches the model through stringProvider. On Success it clears loading,
 * clears the ad cache and routes to EditSearchContext. On ErrorState it clears loading and
 * publishes the error message for the UI.
 */
package app.feedback

import ads.AdRepository
import analytics.event.ReviewSourceWrapper
import app.analytics2.EntryPoint
import app.logging2.Logger3
import app.navigation.EditSearchContext
import app.usecase.ErrorState
import app.usecase.Success
import feedback.data.SendFeedbackModel
import kotlinx.coroutines.CoroutineScope
import menu.MenuAction

public class SendFeedbackLambda(
    private val viewModel: SendFeedbackViewModel,
    private val sendRoute: Boolean,
    private val args: EntryPoint?
) : suspend (CoroutineScope) -> Unit {

    public override suspend fun invoke(scope: CoroutineScope) {
        // The consent result is awaited but not used afterwards.
        val consentResult = if (viewModel.feedbackRepository.userManager.isAnonymous()) {
            Success(false)
        } else {
            viewModel.feedbackRepository.activityViewModelHolder.getBooleanFlag("send_feedback_consent", true)
        }

        val isAnonymous = viewModel.userSession.isAnonymous()
        // The cached profile is read only when isAnonymous() returns true; otherwise the name sent
        // is "".
        val userProfile = if (isAnonymous) viewModel.userSession.cachedUserProfile else null

        val contactReason = viewModel.typeState.value
        val fullName = userProfile?.fullName
        val nameValue = fullName ?: ""

        val description = viewModel.descriptionState.value
        val email = viewModel.emailState.value
        val attachedFile = viewModel.fileState.value

        val model = SendFeedbackModel(
            contactReason,
            description,
            email,
            isAnonymous,
            nameValue,
            attachedFile
        )

        // Only the listeners get the trimmed description; the model keeps the text as typed.
        val trimmed = description.trim()
        val formApiName = contactReason.apiName

        // The try wraps the whole loop, so a throwing listener is logged and the listeners after
        // it are skipped, but sending goes on.
        try {
            val listeners = Logger3.listeners
            for (listener in listeners) {
                listener.send(formApiName, trimmed, email, nameValue)
            }
        } catch (e: Exception) {
            Logger3.exception("Logger", e)
        }

        val analyticsManager = viewModel.eventBus
        // The review-source event is tracked only when sendRoute is true; the MenuAction event is
        // always tracked.
        if (sendRoute) {
            analyticsManager.trackEvent(ReviewSourceWrapper(args))
        }
        analyticsManager.trackEvent(
            MenuAction(model.form.apiName, model.email, model.host != null)
        )

        val dispatchHandler = viewModel.stringProvider
        val dispatchResult = dispatchHandler.fetchFromRemote(model)

        // UiStateCollector in mode 0 answers EditSearchContext by setting result -1 and pressing
        // back.
        if (dispatchResult is Success) {
            viewModel.loadingState.value = false
            (viewModel.navigationHelper.second as AdRepository).clearCache()
            viewModel.sendRoute(EditSearchContext)
        }

        // A null exception message becomes "", which UiStateCollector replaces with a fallback
        // string; results that are neither Success nor ErrorState leave loading unchanged.
        if (dispatchResult is ErrorState) {
            val exception = dispatchResult.exception
            Logger3.error("SendFeedbackViewModel", "Error providing feedback", exception)
            viewModel.loadingState.value = false
            viewModel.errorMessageState.value = exception.message ?: ""
        }
    }
}
