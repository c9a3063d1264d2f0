package app.ui.model

/** The arguments of a contact request, as the search results hand them to the contact screens. */
typealias ContactArguments = contact.ContactArguments
