package workmanagement

/** WorkManager's own implementation: its database, configuration and schedulers. */
typealias WorkManagerCore = androidx.work.impl.WorkManagerImpl
