package search4

/**
 * Which searches a home card lists: the recent ones or the saved ones, in the order of the home
 * card's search types (the recent card's "show all" is kind 0).
 */
enum class SearchType {
    Recent,
    Saved
}
