package tracking

/**
 * Tracks the clicks of the user.
 */
class ClickTracker
