package filters

/** Whether a saved search was made by the user or suggested by the app. */
enum class SearchCategory {
    USER,
    SUGGESTED,
}
