/*
 * Titles, texts and optional image URL for one notification's plain and inbox layouts.
 */
package pushnotification

data class PushUi(
    val contentTitle: String,
    val contentText: String,
    val inboxContentTitle: String,
    val inboxLineText: String,
    val imageUrl: String?,
)
