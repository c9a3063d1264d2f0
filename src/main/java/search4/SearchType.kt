package search4

/**
 * Which searches a home card lists: the saved ones or the recent ones.
 */
enum class SearchType {
    Saved,
    Recent
}
