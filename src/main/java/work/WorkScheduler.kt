package work

/** Schedules the app's background work; the same as WorkManager, whose instance getInstance gives. */
typealias WorkScheduler = androidx.work.WorkManager
