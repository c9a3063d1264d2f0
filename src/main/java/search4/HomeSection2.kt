package search4

/**
 * A section of the home screen: searches, search modes or shortcuts.
 */
abstract class HomeSection2
