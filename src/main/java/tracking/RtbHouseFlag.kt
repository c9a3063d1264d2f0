package tracking

/**
 * Consent flag of the RTB House vendor, set from the user's consent choices.
 */
data object RtbHouseFlag
