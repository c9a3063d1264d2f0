package repository

import app.usecase.Result2

/**
 * The text of the last message the user sent, kept on the device.
 */
interface LastSentMessageRepository {

    /** The stored message, or an error when none is stored. */
    suspend fun getLastSentMessage(): Result2<String>

    /** Stores [message] as the last sent one. */
    suspend fun setLastSentMessage(message: String): Result2<Unit>
}
