package observers

/**
 * The screen view observer of the profile web page: sends the page's analytics event each time
 * its view lifecycle resumes; the same tracker as [app.lifecycle3.LifecycleObserver].
 */
internal typealias ProfileLifecycleObserver = app.lifecycle3.LifecycleObserver
