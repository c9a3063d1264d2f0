/*
 * Pairs an ad id with a nullable thread id and the date a chat started.
 */
package app.chat.model

import java.util.Date

data class Contact(val adId: Long, val threadId: String?, val startChatDate: Date)
