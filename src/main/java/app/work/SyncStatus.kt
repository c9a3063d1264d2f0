package app.work

/** The state of a unit of work (WorkManager's), as the ad repository reads the sync's state. */
typealias SyncStatus = androidx.work.WorkInfo.State
