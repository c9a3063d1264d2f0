package rxschedulers

/** The computation scheduler, holding its current worker ring; the class is [app.concurrent.scheduler.ComputationScheduler]. */
typealias ComputationPool = app.concurrent.scheduler.ComputationScheduler
