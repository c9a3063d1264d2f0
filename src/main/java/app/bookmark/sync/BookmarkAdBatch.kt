/*
 * Pairs a mid string with the online BookmarkAd it belongs to.
 */
package app.bookmark.sync

import bookmarks.BookmarkAd

data class BookmarkAdBatch(
    val mid: String,
    val online: BookmarkAd,
)
