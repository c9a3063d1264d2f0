package network

/** The executor that a result's callback runs on (the main thread for font requests). */
typealias CallbackExecutor = java.util.concurrent.Executor
