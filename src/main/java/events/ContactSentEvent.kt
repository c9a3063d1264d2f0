package events

import app.navigation.NavigationAction

/**
 * The contact form sent its request: the kind of contact ([contactTypeId]), the ad and whether
 * it was a direct contact. The screen closes with it.
 */
data class ContactSentEvent(
    val contactTypeId: Int?,
    val adId: String?,
    val isDirectContact: Boolean,
) : NavigationAction
