package tracking

/**
 * Consent flag of the Teads vendor, set from the user's consent choices.
 */
data object TeadsFlag
