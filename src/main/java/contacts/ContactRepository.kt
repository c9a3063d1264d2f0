package contacts

/** The contacts of the advertisers, the same as [contacts.store.ContactRepository]. */
typealias ContactRepository = contacts.store.ContactRepository
