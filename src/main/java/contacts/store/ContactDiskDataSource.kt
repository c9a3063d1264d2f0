package contacts.store

import app.chat.ContactEntity
import contacts.ContactDao
import kotlinx.coroutines.flow.Flow

/**
 * The contacts kept on the device, read and written through [contactDao].
 */
class ContactDiskDataSource(val contactDao: ContactDao) {

    /** The stored contact about the ad [adId] for the user [userId]; throws when there is none. */
    fun findLastMessage(adId: Long, userId: Long): ContactEntity = contactDao.findLastMessage(adId, userId)

    /** The contacts of the user [userId], emitted again whenever they change. */
    fun getContacts(userId: Long): Flow<List<ContactEntity>> = contactDao.getContacts(userId)

    /** Stores [contacts], replacing stored ones with the same ad and user; returns their row ids. */
    suspend fun insertContacts(contacts: List<ContactEntity>): List<Long> = contactDao.insertContacts(contacts)
}
