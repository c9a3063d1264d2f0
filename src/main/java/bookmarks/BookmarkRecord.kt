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
) {
    /** The record of an ad's [changes] on the device, keyed by the ad's id and rty in its web-service query. */
    constructor(changes: app.bookmark.sync.LocalChanges) : this(
        BookmarkKey(changes.webServicesQuery.adId.toLongOrNull(), changes.webServicesQuery.rty),
        changes.status,
        changes.lastViewTimestamp.toLongOrNull(),
        changes.note,
    )
}
