package tracking

/**
 * Consent flag of the Snap vendor, set from the user's consent choices.
 */
data object SnapFlag
