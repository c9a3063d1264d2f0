package ads

import agencyevents.MessageDraft

/**
 * What the message form is opened with: the [draft] to complete, prefilled with what it has.
 */
data class MessageFormInput(val draft: MessageDraft)
