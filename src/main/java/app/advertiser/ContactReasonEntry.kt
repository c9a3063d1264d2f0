package app.advertiser

import contactform.ContactReason
import message.UiMessage

/**
 * One choice of the contact reason picker: the reason and the label shown for it.
 */
data class ContactReasonEntry(
    val reason: ContactReason,
    val label: UiMessage,
)
