package app.messaging.thread

import android.content.Context

/**
 * Handles the actions offered on the messages of a thread shown by [fragment].
 */
class MessageActionHandler(
    val context: Context,
    val fragment: MessagingFragment,
)
