package search4

/**
 * A shortcut shown in the home shortcuts grid.
 */
interface Shortcut2
