package web

/**
 * Where a web page stands among the pages of its screen: [AD] is a page opened from another one,
 * which Back leaves to return to it.
 */
enum class ContentHierarchy {
    AD,
}
