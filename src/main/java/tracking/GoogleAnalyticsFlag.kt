package tracking

/**
 * Consent flag of the Google Analytics vendor, set from the user's consent choices.
 */
data object GoogleAnalyticsFlag
