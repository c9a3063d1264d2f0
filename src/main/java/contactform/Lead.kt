package contactform

/**
 * @param contactId The id of the contact.
 */
data class Lead(
    val contactId: String,
) {
    /** The id of the contact, as [contactId]. */
    val id: String get() = contactId
}
