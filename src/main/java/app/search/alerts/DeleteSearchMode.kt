package app.search.alerts

/**
 * What leaving a saved search does: [DELETE] deletes it, [STARRED_TO_RECENT] moves it from the
 * saved searches back to the recent ones.
 */
enum class DeleteSearchMode {
    DELETE,
    STARRED_TO_RECENT
}
