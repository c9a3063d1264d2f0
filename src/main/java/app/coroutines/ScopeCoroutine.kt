package app.coroutines

/**
 * The scope of a suspending call that runs child coroutines and resumes its caller once they all
 * have completed: [concurrency.ScopedTask].
 */
typealias ScopeCoroutine = concurrency.ScopedTask
