package messages

import app.usecase.Result2
import app.usecase.Success
import repository.LastSentMessageRepository

/**
 * Keeps the text of the last message the user sent to an advertiser, so the next contact form can
 * start from it.
 */
class MessageStore(private val repository: LastSentMessageRepository) {

    /** Stores [message] as the last sent one; a missing message leaves the stored one as it is. */
    suspend fun saveMessage(message: String?): Result2<Unit> =
        if (message == null) Success(Unit) else repository.setLastSentMessage(message)
}
