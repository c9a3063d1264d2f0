package chat

/**
 * The temporary messages shown ahead of a chat list, from a list of [messages] built without
 * their type; the list itself is kept, so later changes to it show too.
 */
@Suppress("UNCHECKED_CAST")
fun TemporaryMessages(messages: ArrayList<Any?>): TemporaryMessages = TemporaryMessages(messages as ArrayList<ContentMessage>)
