package bookmarks

/**
 * The saved ads the server lists in one response.
 */
typealias BookmarkAds = List<BookmarkAd>
