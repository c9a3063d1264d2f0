package tracking

/**
 * Consent flag of the Reddit vendor, set from the user's consent choices.
 */
data object RedditFlag
