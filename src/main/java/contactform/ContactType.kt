package contactform

/**
 * The kind of contact the contact form sends, detected from the form's arguments: a visit request
 * to an agency, a price proposal, a contact about an ad or a contact to an agency.
 */
enum class ContactType {
    AD,
    AGENCY,
    VISIT_REQUEST,
    PRICE_PROPOSAL,
}
