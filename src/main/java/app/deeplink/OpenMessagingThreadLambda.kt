package app.deeplink

import app.navigation.DismissEvent
import kotlinx.coroutines.CoroutineScope
import results.ValueSuccess

/**
 * Opens the messaging thread a "thread" deeplink carries for a user whose messaging id is not
 * known yet: the thread is first loaded for the user (ad id under "aid", thread id under "id"),
 * which sets the user up for messaging, and only a loaded thread is opened; anything else
 * dismisses.
 */
class OpenMessagingThreadLambda(
    private val viewModel: DeeplinkViewModel,
    private val thread: Any?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val params = thread as? Map<*, *>
        val adId = params?.get("aid")?.toString()?.toLongOrNull()
        val threadId = params?.get("id")?.toString()
        val result = viewModel.multiPurposeHelper.fetchUserThread(adId, threadId)
        if (result is ValueSuccess) {
            viewModel.openMessagingAd(thread)
        } else {
            viewModel.sendRoute(DismissEvent)
        }
    }
}
