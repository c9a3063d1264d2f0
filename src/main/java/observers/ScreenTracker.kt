package observers

/**
 * The screen view observer of a fragment: sends the screen's analytics event each time its view
 * lifecycle resumes; the same tracker as [app.lifecycle3.LifecycleObserver].
 */
internal typealias ScreenTracker = app.lifecycle3.LifecycleObserver
