package rxschedulers

/** A worker thread of the computation scheduler; the class is [app.concurrent.scheduler.ComputationWorker]. */
typealias PoolWorker = app.concurrent.scheduler.ComputationWorker
