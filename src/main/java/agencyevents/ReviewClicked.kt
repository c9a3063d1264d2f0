package agencyevents

import contact.ContactArguments

/**
 * Open the form to review the agency described by [data].
 */
data class ReviewClicked(val data: ContactArguments)
