package app.bookmark.sync

/**
 * Pairs an ad id with its rty; used as set elements so that duplicates collapse.
 */
data class AdRty(
    val adId: String,
    val rty: String,
)
