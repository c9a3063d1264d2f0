package tracking

/**
 * Consent flag of the Pinterest vendor, set from the user's consent choices.
 */
data object PinterestFlag
