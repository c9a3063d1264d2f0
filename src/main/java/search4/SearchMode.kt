package search4

/**
 * A way to start a search, shown in the home carousel.
 */
interface SearchMode
