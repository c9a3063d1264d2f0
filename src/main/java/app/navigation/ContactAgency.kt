/*
 * Navigation action carrying optional contact arguments for contacting an agency.
 */
package app.navigation

import contact.ContactArguments

data class ContactAgency(
        val arguments: ContactArguments?
) : NavigationAction
