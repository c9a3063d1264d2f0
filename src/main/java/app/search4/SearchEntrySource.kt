package app.search4

/**
 * What opened the save search dialog: the user's button or the app by itself.
 */
enum class SearchEntrySource {
    BUTTON,
    AUTOMATIC
}

/** What opened the save search dialog, under the name used by the save search arguments. */
typealias GroupItem = SearchEntrySource
