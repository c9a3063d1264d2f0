package tracking

/**
 * Consent flag of the Facebook vendor, set from the user's consent choices.
 */
data object FacebookFlag
