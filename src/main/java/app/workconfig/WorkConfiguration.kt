package app.workconfig

/** WorkManager's configuration: its executors, factories and scheduling limits. */
typealias WorkConfiguration = androidx.work.Configuration
