package tracking

/**
 * Consent flag of the LinkedIn Marketing Solutions vendor, set from the user's consent choices.
 */
data object LinkedInFlag
