/*
 * Identifies a property by id, reference and URL, each of which may be null.
 */
package chat.model

data class Estate(
    val id: String?,
    val ref: String?,
    val url: String?
)
