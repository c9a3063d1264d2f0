package app.bookmark.sync

/**
 * Pairs an ad id with its rty; used as set elements so that duplicates collapse.
 */
data class AdRty(
    val adId: String,
    val rty: String,
) {
    /** The pair as one key, real estate type first, e.g. "sale_123". */
    val key: String get() = "${rty}_$adId"
}
