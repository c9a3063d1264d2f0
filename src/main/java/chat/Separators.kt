/*
 * Chat list item holding an untyped list of separator values.
 */
package chat

data class Separators(
    val separators: List<Any>
) : ChatListItem
