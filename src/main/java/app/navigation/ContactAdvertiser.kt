/*
 * Navigation action carrying the contact arguments for reaching an advertiser.
 */
package app.navigation

import contact.ContactArguments

data class ContactAdvertiser(
        val args: ContactArguments
) : NavigationAction
