package tracking

/** The process-wide session tracker, the same as [session.SessionTracker]. */
typealias SessionTracker = session.SessionTracker
