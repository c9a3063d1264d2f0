package app.callbacks2

/** An observer of a lifecycle, such as the one that disposes a composition when its owner is destroyed. */
typealias HeaderState = androidx.lifecycle.LifecycleObserver
