package tracking

/**
 * Consent flag of the Google vendor, set from the user's consent choices.
 */
data object DefaultSource
