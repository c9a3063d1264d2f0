package tracking

/**
 * Consent flag of the Taboola vendor, set from the user's consent choices.
 */
data object TaboolaFlag
