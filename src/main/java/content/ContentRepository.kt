package content

/**
 * A source of app content that a dispatch handler keeps as its target.
 */
interface ContentRepository
