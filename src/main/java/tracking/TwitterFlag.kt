package tracking

/**
 * Consent flag of the Twitter vendor, set from the user's consent choices.
 */
data object TwitterFlag
