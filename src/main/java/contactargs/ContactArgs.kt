package contactargs

/** The arguments of a contact request, as the contact screens take them. */
typealias ContactArgs = contact.ContactArguments
