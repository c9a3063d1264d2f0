package ads

/**
 * What a scheduler hands out for its indicator state: the [Worker] that runs actions in order on one of its
 * threads (see app.concurrent.scheduler.IoScheduler and ComputationScheduler).
 */
typealias FlowSource = Worker
