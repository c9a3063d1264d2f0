package arguments

/** The contact form's arguments, [contact.ContactArguments], under the name the contact views import. */
typealias ContactArguments = contact.ContactArguments
