package markers

/**
 * Manages the markers of the search results map.
 */
open class MarkerManagerImpl
