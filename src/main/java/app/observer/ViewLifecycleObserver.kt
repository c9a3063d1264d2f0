package app.observer

/** An observer that a screen registers on its view's lifecycle. */
typealias ViewLifecycleObserver = androidx.lifecycle.LifecycleObserver
