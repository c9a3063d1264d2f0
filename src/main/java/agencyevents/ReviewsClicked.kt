package agencyevents

import contact.ContactArguments

/**
 * Open the list of reviews of the agency described by [data].
 */
data class ReviewsClicked(val data: ContactArguments)
