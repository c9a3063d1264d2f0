package analytics.events

/**
 * Who published the ad: an agency or a private advertiser. AGENCY comes first, as the analytics
 * case tables expect.
 */
enum class AdvertiserType {
    AGENCY,
    PRIVATE,
}
