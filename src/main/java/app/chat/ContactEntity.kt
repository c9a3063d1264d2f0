/*
 * Holds an ad id, optional thread id, chat start date and user id.
 */
package app.chat

import java.util.Date

data class ContactEntity(
    val adId: Long,
    val threadId: String?,
    val startChatDate: Date,
    val userId: Long
)
