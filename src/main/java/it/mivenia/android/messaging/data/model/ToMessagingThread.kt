package it.mivenia.android.messaging.data.model

import app.ads.model.MessagingThread

/**
 * The thread [thread] as the threads list shows it, seen by the user [userId]; null when it has
 * no other participant or no message.
 */
fun toMessagingThread(thread: MessageThread, userId: String): MessagingThread? =
    thread.toThreadModel(userId)
