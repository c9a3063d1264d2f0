package app.messaging.thread

import chat.DocumentMessage
import chat.ImageMessage
import chat.VisitPlanMessage

/*
 * The thread screen's callbacks under the names its content passes them on by: the message list
 * takes the first five, in the order the callbacks are declared, and the composer the last four.
 */

/** A tap on an image of a message: its position and the message. */
internal val ScreenCallbacks.onItemClick: (Int, ImageMessage) -> Unit
    get() = onImageClicked

/** A tap on a document of a message. */
internal val ScreenCallbacks.onItemLongClick: (DocumentMessage?) -> Unit
    get() = onDocumentClicked

/** A tap on the link of a remote visit: its message. */
internal val ScreenCallbacks.onEditAction: (VisitPlanMessage) -> Unit
    get() = onEnterRemoteVisitClicked

/** The list's load states changed: whether it is loading, and the error shown, if any. */
internal val ScreenCallbacks.onTimeStampAction: (Boolean, String?) -> Unit
    get() = onLoadStatesUpdated

/** The first page of the list was shown. */
internal val ScreenCallbacks.onTitleAction: () -> Unit
    get() = onListLoaded

/** The action of the blocked-thread banner: unblocking the user. */
internal val ScreenCallbacks.onBlockedAction: (String?) -> Unit
    get() = onUnblockUserClicked

/** The text of the message being written changed. */
internal val ScreenCallbacks.onDraftChange: (String?) -> Unit
    get() = onMessageChanged

/** The message written is sent. */
internal val ScreenCallbacks.onConfirmDraft: () -> Unit
    get() = onSendMessageClicked

/** An attachment is to be added to the message. */
internal val ScreenCallbacks.onComposerAction: () -> Unit
    get() = onAddAttachmentClicked

/** The attachment with the given id is removed from the message. */
internal val ScreenCallbacks.onAttachmentAction: (String?) -> Unit
    get() = onRemoveAttachmentClicked
