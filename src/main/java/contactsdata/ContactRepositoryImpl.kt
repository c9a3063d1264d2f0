package contactsdata

import contacts.ContactDao
import messages.MessageStore

/**
 * The contacts repository as the contact presenter uses it: where the last message sent is kept
 * ([messageStore]) and the contact history of the user ([contactDao]).
 */
interface ContactRepositoryImpl {
    val messageStore: MessageStore
    val contactDao: ContactDao
}
