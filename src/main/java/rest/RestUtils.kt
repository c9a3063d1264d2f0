package rest

/**
 * Error handling of network calls.
 */
object RestUtils {

    /** Rethrows errors no caller can recover from, such as running out of memory; others return. */
    @JvmStatic
    fun throwIfFatal(error: Throwable) {
        when (error) {
            is VirtualMachineError -> throw error
            is ThreadDeath -> throw error
            is LinkageError -> throw error
        }
    }
}
