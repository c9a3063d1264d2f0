/*
 * Emits one email field state, prefilled with the user's email only when they are logged in and
 * empty otherwise.
 */
package app.advertiser

import app.usecase.AppServiceLocator
import app.usecase.Success
import it.mivenia.android.model.entity.User
import kotlinx.coroutines.flow.FlowCollector

internal class UserEmailCollector(
    private val viewModel: ContactAdvertiserViewModel,
) {
    suspend operator fun invoke(collector: FlowCollector<EmailUiState>) {
        val user =
            (viewModel.clientReportRecorder.fetchUser() as? Success<User?>)?.value

        val userEmail =
            user?.email?.takeIf { user.isLoggedIn }.orEmpty()

        // Locked only when a known email is present and the config asks for it
        val isEnabled =
            !((user == null || user.isLoggedIn) && !user?.email.isNullOrBlank() &&
                AppServiceLocator
                    .getConfig()
                    .isEnabled())

        collector.emit(value = EmailUiState(value = userEmail, isEnabled = isEnabled))
    }
}
