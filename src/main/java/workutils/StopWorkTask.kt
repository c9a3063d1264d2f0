package workutils

/** Stops one run of a work spec on the processor, for a stop reason. */
typealias StopWorkTask = androidx.work.impl.utils.StopWorkRunnable
