package agencyevents

import contact.ContactArguments

/**
 * Open the chat with the agency described by [data].
 */
data class ChatClicked(val data: ContactArguments)
