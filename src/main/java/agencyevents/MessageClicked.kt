package agencyevents

import contact.ContactArguments

/**
 * Write to the agency: a [draft] that already has its text and sender is sent at once, any other
 * opens the message form.
 */
data class MessageClicked(val draft: MessageDraft)

/**
 * A message to the agency of [contact] as far as it is written: its [text] and the [senderEmail]
 * of the user, each null until known.
 */
data class MessageDraft(
    val contact: ContactArguments,
    val text: String? = null,
    val senderEmail: String? = null,
)
