package repository

import app.chat.model.ChatContact
import app.usecase.Result2
import kotlinx.coroutines.flow.Flow

/**
 * The user's chat contacts: read from the device and refreshed from the network.
 */
interface ChatContactRepository {

    /** The contact of the last message about the ad [adId] for the user [userId]. */
    fun getLastMessage(adId: Long, userId: Long): Result2<ChatContact>

    /** The text of the last message the user sent, which a new contact may start from. */
    suspend fun getLastMessage(): Result2<String>

    /** The contacts of the user [userId], updated as they change. */
    fun getContacts(userId: Long): Flow<List<ChatContact>>

    /** Refreshes the contacts of the user [userId] from the network. */
    suspend fun syncContacts(userId: Long): Result2<Unit>
}
