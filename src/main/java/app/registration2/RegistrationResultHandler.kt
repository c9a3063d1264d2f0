/*
 * Sends one sign-up request through the view model's data source and turns the outcome into view
 * model state. On success it tracks an event with the sign-in method, both consents and the entry
 * point, stops loading and sends a completion event. On failure it tracks and logs the error,
 * stops loading and sets the view model's error flow to a screen error chosen by the failure's
 * type. A result that is neither Success nor Failure changes nothing.
 */
package app.registration2

import analytics.trackEvent
import it.mivenia.android.profile.data.EmailAlreadyExistError
import it.mivenia.android.profile.data.EmailPendingError
import it.mivenia.android.profile.data.InvalidRegistrationError
import it.mivenia.android.profile.data.UserDisabledError
import logging.Logger
import request.RegistrationRequest
import result.Failure
import app.usecase.Success
import state.EmailAlreadyExists
import state.EmailPending
import state.GenericError
import state.InvalidRegistration
import state.RegistrationError
import state.UserDisabled
import tracking.RegistrationErrorEvent
import tracking.RegistrationSuccessEvent
import user.contactEmail
import app.navigation.RegistrationCompleted

class RegistrationResultHandler(
    private val viewModel: RegistrationViewModel,
    private val registrationData: RegistrationRequest,
) {

    suspend fun handle() {
        val result = viewModel.dataSource.register(registrationData)
        if (result is Success) {
            viewModel.events.trackEvent(
                RegistrationSuccessEvent(
                    registrationData.signInMethod(),
                    registrationData.commercialConsent,
                    registrationData.newsletterConsent,
                    viewModel.entryPoint
                )
            )
            val signInMethod = registrationData.signInMethod()
            viewModel.loading.value = false
            val uiEvent = RegistrationCompleted(signInMethod)
            viewModel.sendEvent(uiEvent)
        }
        if (result is Failure) {
            val error = result.error
            viewModel.events.trackEvent(RegistrationErrorEvent(viewModel.entryPoint))
            Logger.error("RegistrationViewModel", "Error during the registration", error)
            viewModel.loading.value = false
            // Unmatched error types become a GenericError that carries the message; UserDisabled
            // also carries the contact email from the user repository.
            val challenge: RegistrationError = when (error) {
                is InvalidRegistrationError -> InvalidRegistration(error.message)
                is EmailPendingError -> EmailPending
                is EmailAlreadyExistError -> EmailAlreadyExists
                is UserDisabledError -> UserDisabled(viewModel.userRepository.contactEmail())
                else -> GenericError(error.message)
            }
            viewModel.error.value = challenge
        }
    }
}
