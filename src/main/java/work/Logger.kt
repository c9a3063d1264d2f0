package work

/**
 * WorkManager's logger: Logger.get() is the one set in the configuration.
 */
typealias Logger = androidx.work.Logger
