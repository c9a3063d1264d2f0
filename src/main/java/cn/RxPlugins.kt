package cn

/**
 * The global hooks of the reactive library: the handler told of errors that no subscriber
 * handles, and the execution hook of observables (see [e_2]). [instance] is the shared registry.
 */
class RxPlugins private constructor() {

    /** Told of an error that no subscriber handles; the default one leaves it to the caller. */
    open class ErrorHandler {
        open fun handleError(e: Throwable) {}
    }

    private val errorHandler = ErrorHandler()

    /** The handler of errors that no subscriber handles. */
    fun getErrorHandler(): ErrorHandler = errorHandler

    /** Same as [getErrorHandler]. */
    fun get(): ErrorHandler = getErrorHandler()

    /** The execution hook of observables. */
    fun getExecutionHook(): e_2.ExecutionHook? = e_2.f.c()

    companion object {
        @JvmField
        val instance = RxPlugins()
    }
}
