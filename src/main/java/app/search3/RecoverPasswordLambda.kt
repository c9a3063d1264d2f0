/*
 * Runs the recover request for an email on the repository's dispatcher and waits for its Result2.
 * It then tracks a completed or failed event with the view model's entry point. Finally it
 * publishes RecoverSucceeded, or a ButtonStyle with an optional message, on the view model's state
 * flow.
 */
package app.search3

import app.analytics2.EntryPoint
import app.analytics2.EventTracker
import app.auth.event.RecoverPasswordCompletedEvent
import app.auth.event.RecoverPasswordFailedEvent
import app.profile.recoverPasswordBlock
import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import it.mivenia.android.profile.data.RecoverError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

suspend fun recoverPassword(viewModel: SearchViewModel, email: String) {
    val repository = viewModel.repository
    // The block runs on repository.target, which must be a CoroutineDispatcher. This function
    // suspends until the block returns.
    val result: Result2<*> = withContext(
        context = repository.target as CoroutineDispatcher,
        block = recoverPasswordBlock(repository = repository, email = email)
    )

    val events: EventTracker = viewModel.events
    val entryPoint: EntryPoint? = viewModel.config
    val state: MutableStateFlow<Any?> = viewModel.state
    if (result is Success) {
        val value : Unit = result.value as Unit
        events.trackEvent(event = RecoverPasswordCompletedEvent(entryPoint = entryPoint))
        state.value = RecoverSucceeded
    }

    // A result that is neither Success nor ErrorState tracks no event and leaves the state
    // unchanged.
    if (result is ErrorState) {
        val exception = result.exception
        events.trackEvent(event = RecoverPasswordFailedEvent(entryPoint = entryPoint))
        // Only a RecoverError supplies its message. Any other exception gives a ButtonStyle with a
        // null message.
        val buttonStyle = ButtonStyle(
            message = if (exception is RecoverError) (exception as RecoverError).message else null
        )

        state.value = buttonStyle
    }
}
