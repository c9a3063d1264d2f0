package contactargs

/** The arguments of a contact request, as the contact activity reads them from its intent. */
typealias ContactArguments = contact.ContactArguments
