package app.navigation

/**
 * Sorting role of the activity hosting the search results.
 */
interface SortListener
