package contact

import contacts.ContactStore

/**
 * The contacts made with advertisers, kept in [contactStore].
 */
class ContactRepository(val contactStore: ContactStore)
