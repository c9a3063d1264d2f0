package bookmarks

/**
 * An ad the user saved, as the server lists it: its id and type ([rty]), the flags of its
 * [status] ("|"-separated), when it was last changed, noted and viewed, and the user's [note].
 */
data class BookmarkAd(
    val adId: String?,
    val rty: String?,
    val status: String?,
    val remoteTimestamp: Long?,
    val hasNote: Boolean,
    val noteTimestamp: String?,
    val hasLastView: Boolean,
    val lastViewTimestamp: String?,
    val note: String? = null,
)
