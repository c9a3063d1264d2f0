/*
 * Submits a report about the view model's current thread and user. It raises the view model's
 * blocked flag, checks the report type, builds a UserReportForm with the cached local user, and
 * sends it on the IO dispatcher. It then clears the flag and either emits CloseEvent on Success or
 * logs the ErrorState's throwable.
 */
package ad.report.user

import app.logging2.Logger3
import app.usecase.ErrorState
import app.usecase.Success
import events.CloseEvent
import it.mivenia.android.messaging.data.model.MessageThreadStatusType
import it.mivenia.android.messaging.data.model.UserReportForm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import reporting.ReportTypes

class ReportUserAction(
    private val viewModel: ReportUserViewModel,
    private val reportType: MessageThreadStatusType,
    private val details: String,
) {
    suspend fun run() {
        val blockedFlag = viewModel.blockedFlag
        // Raised first; only the Success and ErrorState branches below clear it.
        blockedFlag.value = true
        val thread = viewModel.threadState.threadId
        val interactor = viewModel.messagingRepository

        // Throws IllegalArgumentException when reportType is not in ReportTypes.allowedTypes,
        // before any network call is made.
        require(ReportTypes.allowedTypes.contains(reportType))

        // Throws IllegalArgumentException if no user is cached, because the report is sent on that
        // user's behalf.
        val localUser = requireNotNull(interactor.userManager.getCachedUser())
        val form = UserReportForm(thread, reportType, details)
        val dataSource = interactor.dataSource

        // Only the report call runs on the IO dispatcher; the result checks resume in the caller's
        // context.
        val result = withContext(Dispatchers.IO) {
            dataSource.reportUser(localUser, form)
        }

        if (result is Success) {
            blockedFlag.value = false
            viewModel.sendEvent(CloseEvent)
        }

        if (result is ErrorState) {
            blockedFlag.value = false
            Logger3.logException("ReportUserViewModel", result.throwable)
        }
    }

}
