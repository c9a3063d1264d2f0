package bookmarks

/**
 * Exports the saved ads for sync; [prefix] starts the key each exported bookmark is indexed by,
 * so that each bookmark is exported once.
 */
class BookmarkExporter(val prefix: String)
