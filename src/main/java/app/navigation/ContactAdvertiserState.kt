package app.navigation

import contact.ContactArguments

/**
 * Holds contact arguments; ContactAdvertiserAction carries the same single field.
 */
data class ContactAdvertiserState(
    val args: ContactArguments,
) : NavigationAction
