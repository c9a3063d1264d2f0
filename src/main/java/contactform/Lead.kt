package contactform

/**
 * @param contactId The id of the contact.
 */
data class Lead(
    val contactId: String,
)
