package app.util5

/** Starts, stops and tracks the running work of a WorkManager instance. */
typealias WorkProcessor = androidx.work.impl.Processor
