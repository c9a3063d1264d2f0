package rxschedulers

/** The ring of workers of the computation scheduler, picked round-robin; the class is [app.concurrent.scheduler.ComputationPool]. */
typealias WorkerRing = app.concurrent.scheduler.ComputationPool
