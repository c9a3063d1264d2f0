package app.search4

/**
 * What opened the save search dialog: the user's button or the app by itself.
 */
enum class SearchEntrySource {
    BUTTON,
    AUTOMATIC
}
