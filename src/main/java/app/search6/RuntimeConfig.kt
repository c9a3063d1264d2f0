package app.search6

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler

/**
 * What the transport runtime starts with: the store of the events not sent yet ([eventStore]) and
 * the [scheduler] that delivers them, which must have a job for each context with events.
 */
class RuntimeConfig(val eventStore: Any?, val scheduler: WorkScheduler)
