/*
 * One page of messages plus the overall total; the elements are untyped and may be null.
 */
package chat.model

data class PaginatedMessages(
    val messages: List<Any?>,
    val total: Int
)
