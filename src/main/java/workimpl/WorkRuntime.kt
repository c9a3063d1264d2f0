package workimpl

/** The WorkManager implementation: its context, database, configuration and schedulers. */
typealias WorkRuntime = androidx.work.impl.WorkManagerImpl
