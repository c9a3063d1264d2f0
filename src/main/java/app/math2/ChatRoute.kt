package app.math2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.messaging.thread.MessagingThreadDetailViewModel

/**
 * The chat screen of a messaging thread, as the thread fragment shows it: [isLoadingMore] shows
 * the top bar action, [onBack] (null when the thread is embedded in a host screen) goes back and
 * [onAttachClick] opens the attachment options.
 */
@Composable
fun renderChatRoute(
    viewModel: MessagingThreadDetailViewModel,
    isLoadingMore: Boolean,
    onBack: (() -> Unit)?,
    onAttachClick: () -> Unit,
    modifier: androidx.compose.ui.Modifier?,
) {
    renderChatRoute(
        viewModel = viewModel,
        showTopBarAction = isLoadingMore,
        onBackClicked = onBack,
        onAddAttachmentClicked = onAttachClick,
        modifier = modifier,
        composer = currentComposer,
        changed = 0,
    )
}
