package events

/** What opened the save search screen. */
enum class SaveSearchTrigger {
    /** Opened by the app, on a search that is worth saving, rather than by the user. */
    AUTOMATIC,
}
