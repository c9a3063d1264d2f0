package workconfig

/** The WorkManager configuration: executors, clock and scheduling limits. */
typealias WorkConfiguration = androidx.work.Configuration
