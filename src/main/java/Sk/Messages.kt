package Sk

import chat.model.Message2

/** The messages of a page of a thread, in the page's order; entries that are not messages are left out. */
fun m(messages: List<*>): List<Message2> = messages.filterIsInstance<Message2>()
