package appstate

/**
 * Observes the application's process lifecycle and, on every resume, shows the force-update or
 * system-down screen when the remote flags ask for it.
 */
typealias AppLifecycleObserver = ad.detail.AdDetailLifecycleObserver
