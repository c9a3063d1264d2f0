package usecase

/**
 * Keeps track of the requests of the results that are still running, timed with
 * [performanceMonitor] and failures told to [crashReporter].
 */
class RequestTracker(val performanceMonitor: Any?, val crashReporter: Any?)
