package tracking

/**
 * Tracks the source a screen was opened from.
 */
class SourceTracker
