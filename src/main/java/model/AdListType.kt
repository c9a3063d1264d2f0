package model

/**
 * The lists of ads on the home screen: recently seen, saved and the last ones of a search.
 */
enum class AdListType {
    RECENT,
    SAVED,
    LAST,
}
