package tracking

/**
 * Consent flag of the Trovit vendor, set from the user's consent choices.
 */
data object TrovitFlag
