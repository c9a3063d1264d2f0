package app.main

/**
 * A step of the main view model, run in its scope.
 */
interface SuspendFn<T> {
    suspend operator fun invoke(): T
}
