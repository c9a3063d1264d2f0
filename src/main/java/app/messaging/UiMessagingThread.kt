/*
 * Pairs a messaging thread model with its last message date, already formatted as text.
 */
package app.messaging

import app.ads.model.MessagingThread

data class UiMessagingThread(
    val model: MessagingThread,
    val lastMessageFormattedDate: String,
)
