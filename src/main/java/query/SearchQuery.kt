package query

/** The text typed in a search field, as the search content shows and edits it. */
class SearchQuery(val text: String) {

    /** Whether nothing (or only blanks) is typed. */
    val isBlank: Boolean
        get() = text.isBlank()
}
