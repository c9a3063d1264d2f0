package dao

import app.chat.ContactEntity

/**
 * Reads and writes the contacts the user made with advertisers (table contacts).
 */
interface QueryOwner {

    /** How many contacts were started after [filterTime] (milliseconds since the epoch). */
    suspend fun countContacts(filterTime: Long): Int

    /** Stores [contact], replacing a stored one with the same key; returns its row id. */
    suspend fun insertContact(contact: ContactEntity): Long

    /** Stores [contacts] the same way; returns their row ids in order. */
    suspend fun insertContacts(contacts: List<ContactEntity>): List<Long>
}
