package app.advertiser

import app.contact.ContactArguments

/**
 * Input for the contact agency result, wrapping the contact arguments.
 */
data class ContactAgencyResultInput(
    val arguments: ContactArguments
)
