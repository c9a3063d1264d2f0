package messaging

import chatapi.ChatApi

/**
 * Messaging data read from the chat service through [chatApi].
 */
class MessagingRemoteSource(val chatApi: ChatApi)
