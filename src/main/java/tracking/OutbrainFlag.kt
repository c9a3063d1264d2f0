package tracking

/**
 * Consent flag of the Outbrain vendor, set from the user's consent choices.
 */
data object OutbrainFlag
