/*
 * Chat list item grouping ContentMessage objects in a mutable ArrayList.
 */
package chat

data class TemporaryMessages(
    val messages: ArrayList<ContentMessage>
) : ChatListItem
