package messages

/** The one-off messages the search results screen shows. */
enum class ResultMessage {
    /** The current search has been saved. */
    SEARCH_SAVED,
}
