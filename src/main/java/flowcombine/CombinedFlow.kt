package flowcombine

import app.registration.InvalidEmail
import app.registration2.ErrorState
import app.registration2.InvalidPassword
import app.registration2.InvalidUserInfo
import app.registration2.OnEmailPage
import app.registration2.OnPasswordPage
import app.registration2.OnPhonePage
import app.registration2.OnUserPage
import app.registration2.PhoneNumberUiState
import app.registration2.RegistrationUiState
import app.registration2.RegistrationViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import registrationerrors.EmailError
import registrationerrors.LoginError
import registrationerrors.PasswordError
import registrationerrors.UserInfoError
import state.RegistrationError
import state.RegistrationStep

/**
 * The registration screen's state, from the latest values of the view model's [flows], in this
 * order: loading, error, page index, email, name, surname, phone, password, commercial consent,
 * privacy, newsletter. A step's rejected input gives that step's invalid state, any other error
 * not yet shown [ErrorState]; otherwise the state is the page the index points at, filled in with
 * what the user typed. [kind] names the call site.
 */
class CombinedFlow(
    val kind: Int,
    private val flows: Array<Flow<*>>,
    private val viewModel: RegistrationViewModel,
) : Flow<RegistrationUiState> {

    override suspend fun collect(collector: FlowCollector<RegistrationUiState>) {
        combine(flows.toList()) { values -> stateOf(values) }.collect(collector)
    }

    private fun stateOf(values: Array<Any?>): RegistrationUiState {
        val error = values[1] as RegistrationError?
        val pageIndex = values[2] as Int
        // A step's own check is shown on its fields; any other error (the server's) as a dialog.
        when (error) {
            null -> Unit
            is EmailError -> return InvalidEmail
            is registrationerrors.RegistrationError -> return InvalidUserInfo(UserInfoError(error.isFirstNameInvalid, error.isLastNameInvalid))
            is LoginError -> return InvalidPassword(
                PasswordError(error.isPasswordEmpty, error.isPasswordLengthError, !error.isFormInvalid),
            )
            else -> return ErrorState(error, pageIndex)
        }
        val steps = viewModel.availableSteps
        val step = steps[pageIndex.coerceIn(0, steps.size - 1)]
        return when (step) {
            RegistrationStep.Email -> OnEmailPage(pageIndex, values[3] as String)
            RegistrationStep.User -> OnUserPage(pageIndex, values[4] as String, values[5] as String)
            RegistrationStep.Phone -> OnPhonePage(pageIndex, values[6] as PhoneNumberUiState)
            RegistrationStep.Password -> OnPasswordPage(
                indexPage = pageIndex,
                titleRes = null,
                password = values[7] as String?,
                // A sign-up that starts from a social account needs no password.
                isPasswordVisible = !viewModel.hasInitialData,
                isCommercialConsentChecked = values[8] as Boolean,
                isPrivacyChecked = values[9] as Boolean,
                isNewsletterChecked = values[10] as Boolean,
            )
        }
    }
}
