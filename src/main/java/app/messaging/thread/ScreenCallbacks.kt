/*
 * Groups fourteen callbacks for the messaging thread screen into one value that can be passed
 * around as a single argument.
 */
package app.messaging.thread

import chat.DocumentMessage
import chat.ImageMessage
import chat.VisitPlanMessage

/**
 * Only onBackClicked may be null; as a data class, equality calls each lambda's own equals.
 */
data class ScreenCallbacks(
    val onImageClicked: (Int, ImageMessage) -> Unit,
    val onDocumentClicked: (DocumentMessage?) -> Unit,
    val onEnterRemoteVisitClicked: (VisitPlanMessage) -> Unit,
    val onLoadStatesUpdated: (Boolean, String?) -> Unit,
    val onListLoaded: () -> Unit,
    val onCallUserClicked: () -> Unit,
    val onUnblockUserClicked: (Any?) -> Unit,
    val onBlockUserClicked: () -> Unit,
    val onAdClicked: () -> Unit,
    val onBackClicked: (() -> Unit)?,
    val onMessageChanged: (String?) -> Unit,
    val onSendMessageClicked: () -> Unit,
    val onAddAttachmentClicked: () -> Unit,
    val onRemoveAttachmentClicked: (String?) -> Unit
)
