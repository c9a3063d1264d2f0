package bookmarks

/** Identifies a saved ad across devices: its id and its real-estate type ("rty"). */
data class BookmarkKey(
    val id: Long?,
    val type: String?,
)
