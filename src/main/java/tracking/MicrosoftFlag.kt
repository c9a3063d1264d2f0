package tracking

/**
 * Consent flag of the Microsoft vendor, set from the user's consent choices.
 */
data object MicrosoftFlag
