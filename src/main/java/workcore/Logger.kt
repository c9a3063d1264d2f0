package workcore

/** WorkManager's logger, which logs at or above the level set in its configuration. */
typealias Logger = androidx.work.Logger
