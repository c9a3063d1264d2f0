/*
 * Emits one Boolean saying whether the consent step applies: false for a logged-in user, otherwise
 * the remote flag value.
 */
package app.advertiser

import app.usecase.Success
import it.mivenia.android.model.entity.User
import kotlinx.coroutines.flow.FlowCollector

internal class ConsentCollector(
    private val viewModel: ContactAdvertiserViewModel,
) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        val user =
            (viewModel.clientReportRecorder.fetchUser() as? Success<User?>)?.value
        collector.emit(
            if (user?.isLoggedIn == true) {
                false
            } else {
                (viewModel.featureFlags.fetchDataSuspend("contact_advertiser_consent") as? Success<Boolean>)
                    ?.value ?: false
            },
        )
    }
}
