package worklogging

/** WorkManager's logger. */
typealias WorkLogger = androidx.work.Logger
