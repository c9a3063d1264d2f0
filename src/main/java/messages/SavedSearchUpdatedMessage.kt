package messages

/** The confirmation shown in the search results once the saved search shown there was updated. */
object SavedSearchUpdatedMessage
