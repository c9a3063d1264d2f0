package analytics.events

/**
 * Where a contact started: from an ad or from an agency page.
 */
enum class ContactOrigin {
    AD,
    AGENCY,
}
