package app.advertiser

/**
 * The message typed in the contact form, and whether the form also asks for the user's contact
 * details.
 */
data class MessageState(
    val text: String,
    val requiresContactInfo: Boolean,
)
