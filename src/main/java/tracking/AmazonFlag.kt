package tracking

/**
 * Consent flag of the Amazon Advertising vendor, set from the user's consent choices.
 */
data object AmazonFlag
