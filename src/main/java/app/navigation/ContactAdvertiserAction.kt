/*
 * Navigation action wrapping the contact arguments used to reach an advertiser.
 */
package app.navigation

import contact.ContactArguments

data class ContactAdvertiserAction(
    val args: ContactArguments,
) : NavigationAction
