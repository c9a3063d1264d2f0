package tracking

/** The screen view observer of a fragment: the same tracker as [AnalyticsLifecycleTracker]. */
internal typealias ScreenViewTracker = app.lifecycle3.LifecycleObserver
