package bookmarks

/**
 * A saved ad as stored on the device, ready to be exported for sync: its [key], the state flags
 * in [status], when it was last viewed and the user's note.
 */
data class BookmarkRecord(
    val key: BookmarkKey?,
    val status: Int?,
    val lastViewTimestamp: Long?,
    val note: String?,
)
