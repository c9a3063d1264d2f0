package tracking

/**
 * Consent flag of the TikTok vendor, set from the user's consent choices.
 */
data object TikTokFlag
