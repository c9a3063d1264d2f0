package tracker

/**
 * The tracker used when tracking is off: it sends nothing.
 */
object NoOpTracker : Tracker
