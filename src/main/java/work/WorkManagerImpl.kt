package work

/** WorkManager's implementation: its database, processor and schedulers. */
typealias WorkManagerImpl = androidx.work.impl.WorkManagerImpl
