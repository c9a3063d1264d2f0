package search4

/**
 * A search listed on a home card.
 */
interface SavedSearch2
