package app.bookmark.sync

/**
 * The online bookmark ads split by what the sync must do with them: [dbBookmarkAds] have no local
 * detail yet, [remoteBookmarkAds] differ from their local detail, and [truncatedTrackers] holds
 * the id and rty pairs of both kinds in chunks of at most 30, one chunk per ads request.
 */
data class BookmarkPartition(
    val dbBookmarkAds: List<BookmarkAdBatch>,
    val remoteBookmarkAds: List<BookmarkAdBatch>,
    val truncatedTrackers: List<ArrayList<AdRty>>,
)
