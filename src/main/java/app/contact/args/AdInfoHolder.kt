package app.contact.args

/**
 * An ad of a list the user acted on: its [position] in the list, its [adId] and the contact
 * [arguments] of its advertiser.
 */
data class AdInfoHolder(
    val position: Int,
    val adId: String?,
    val arguments: contact.ContactArguments,
)
