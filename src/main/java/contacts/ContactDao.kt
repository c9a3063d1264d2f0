package contacts

import app.chat.ContactEntity
import dao.QueryOwner
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO of the contacts table: the writes and counts of [QueryOwner] plus the reads the
 * contact sources need.
 */
interface ContactDao : QueryOwner {

    /**
     * The stored contact about the ad [adId] for the user [userId]; throws IllegalStateException
     * when there is none.
     */
    fun findLastMessage(adId: Long, userId: Long): ContactEntity

    /** The contacts of the user [userId], newest first, emitted again whenever the table changes. */
    fun getContacts(userId: Long): Flow<List<ContactEntity>>

    /** Stores [contact] in the history, as [insertContact] does; its row id. */
    suspend fun insert(contact: ContactEntity): Long = insertContact(contact)
}
