package com.braze.ui.inappmessage

import com.braze.models.inappmessage.IInAppMessage

/**
 * The filter that BrazeInAppMessageManager applies to its stack when the Braze user changes:
 * true for a message that was received for another user than [userId], so it is dropped.
 */
fun BrazeInAppMessageManager.Companion.k(
    manager: BrazeInAppMessageManager,
    userId: String,
    message: IInAppMessage,
): Boolean = !manager.isInAppMessageForTheSameUser(message, userId)
