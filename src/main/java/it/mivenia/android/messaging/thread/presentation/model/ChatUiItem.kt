package it.mivenia.android.messaging.thread.presentation.model

/** An item of a chat thread's list (a message bubble, a date separator, ...); see [chat.ChatItem]. */
typealias ChatUiItem = chat.ChatItem
