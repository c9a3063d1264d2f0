package analytics.events

/**
 * How the user contacted the advertiser.
 */
enum class ContactEventType {
    CALL,
    MAIL,
    VISIT,
    PRICE_PROPOSAL,
}
