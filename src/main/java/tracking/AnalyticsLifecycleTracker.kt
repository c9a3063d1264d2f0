package tracking

/** Sends a screen's analytics event each time its lifecycle owner resumes. */
internal typealias AnalyticsLifecycleTracker = app.lifecycle3.LifecycleObserver
