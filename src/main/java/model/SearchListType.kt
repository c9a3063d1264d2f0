package model

/**
 * The lists of searches on the home screen: recent and saved.
 */
enum class SearchListType {
    RECENT,
    SAVED,
}
