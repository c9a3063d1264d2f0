package app.contact

/** The contact form's arguments, [contact.ContactArguments]. */
typealias ContactArguments = contact.ContactArguments
