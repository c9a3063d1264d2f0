package app.messaging.thread

import app.navigation.ExternalUrl
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import model.AdInfo

/**
 * Opens the thread's ad when it lacks the id or the property type the detail screen needs: its
 * web page is shown instead, and the refresh indicator is cleared.
 */
class PickerUiState(
    private val viewModel: MessagingThreadDetailViewModel,
    private val adInfo: AdInfo,
) : suspend (CoroutineScope) -> Unit {

    /** Launch sites built like a suspend lambda pass a completion, which is not kept. */
    constructor(
        viewModel: MessagingThreadDetailViewModel,
        adInfo: AdInfo,
        completion: Continuation<*>?,
    ) : this(viewModel, adInfo)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isRefreshing.value = false
        if (adInfo.url.isNotBlank()) {
            viewModel.sendEvent(ExternalUrl(adInfo.url))
        }
    }
}
