package work

/** Runs, stops and tracks the work of WorkManager. */
typealias WorkProcessor = androidx.work.impl.Processor
