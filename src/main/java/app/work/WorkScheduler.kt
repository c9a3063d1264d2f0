package app.work

/** WorkManager's scheduler of work (the job scheduler, the greedy one and the like). */
typealias WorkScheduler = androidx.work.impl.Scheduler
