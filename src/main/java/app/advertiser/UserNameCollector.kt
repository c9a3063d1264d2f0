/*
 * Emits one name field state holding the logged-in user's full name, or an empty string when the
 * fetch fails, there is no user or the user is not logged in.
 */
package app.advertiser

import app.usecase.Success
import it.mivenia.android.model.entity.User
import kotlinx.coroutines.flow.FlowCollector

internal class UserNameCollector(
    private val viewModel: ContactAdvertiserViewModel,
) {
    suspend operator fun invoke(collector: FlowCollector<TextFieldUiState>) {
        val user =
            (viewModel.clientReportRecorder.fetchUser() as? Success<User?>)?.value
        val userName =
            user?.getFullName()?.takeIf { user.isLoggedIn }.orEmpty()

        collector.emit(value = TextFieldUiState(value = userName))
    }
}
