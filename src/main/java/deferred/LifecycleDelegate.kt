package deferred

/** The created object a deferred lifecycle forwards its calls to. */
typealias LifecycleDelegate = app.lifecycle2.LifecycleDelegate
