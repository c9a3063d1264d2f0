package chat.model

/**
 * Read state of a chat message; the same status the messaging API sends.
 */
typealias MessageStatus = it.mivenia.android.messaging.data.model.MessageStatus
