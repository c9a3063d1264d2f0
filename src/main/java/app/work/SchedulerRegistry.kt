package app.work

/** WorkManager's dispatch of eligible work to its [WorkScheduler]s. */
typealias SchedulerRegistry = androidx.work.impl.Schedulers
