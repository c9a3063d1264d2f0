package app.executors

/** Where background work is run: an [java.util.concurrent.Executor]. */
typealias BindingFactory = java.util.concurrent.Executor
