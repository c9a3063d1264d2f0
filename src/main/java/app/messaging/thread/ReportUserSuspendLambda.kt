/*
 * Sends a user report for the current thread, with the report's work on the IO dispatcher. It
 * marks the view model as refreshing first, then clears that flag once a Success or ErrorState
 * comes back. On Success it sets the thread status to ActiveStatus and may set scroll-to-bottom;
 * on ErrorState it logs the error.
 */
package app.messaging.thread

import it.mivenia.android.messaging.data.model.MessageThreadStatusType
import it.mivenia.android.messaging.data.model.UserReportForm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.logException
import app.usecase.ErrorState
import app.usecase.Success
import app.ads.model.ActiveStatus

class ReportUserSuspendLambda(private val viewModel: MessagingThreadDetailViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isRefreshing.value = true
        val data = viewModel.args.messageThreadData
        val featureCenter = viewModel.featureCenter
        // checkNotNull throws IllegalStateException when getUser returns null, so no report is
        // sent.
        val user = checkNotNull(featureCenter.features.getUser())
        val reportData = UserReportForm(data, MessageThreadStatusType.ACTIVE)
        val result = withContext(Dispatchers.IO) {
            featureCenter.ads.reportUser(user, reportData)
        }
        if (result is Success) {
            // When the thread is blocked, shouldScrollToBottom keeps its previous value; otherwise
            // it copies isReadOnly.
            if (!viewModel.isBlocked) viewModel.shouldScrollToBottom.value = viewModel.isReadOnly
            viewModel.isRefreshing.value = false
            viewModel.threadStatus.value = ActiveStatus
        }
        if (result is ErrorState) {
            val error = result.error
            viewModel.isRefreshing.value = false
            logException("MessagingThreadDetailViewModel", error)
        }
    }
}
