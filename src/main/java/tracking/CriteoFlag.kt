package tracking

/**
 * Consent flag of the Criteo vendor, set from the user's consent choices.
 */
data object CriteoFlag
