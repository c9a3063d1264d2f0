package agencyevents

import contact.ContactArguments

/**
 * Open the contact form for the agency described by [data].
 */
data class ContactClicked(val data: ContactArguments)
