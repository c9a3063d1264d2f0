package calls

/** Runs the delivery of responses, e.g. on the main thread. */
typealias CallbackExecutor = java.util.concurrent.Executor
