package errors

import app.logging2.Logger3

/**
 * Error callback for work whose failure needs no handling: the error is only logged, never
 * rethrown.
 */
class EmptyErrorHandler private constructor() : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Logger3.error("EmptyErrorHandler", "Ignored error", error)
    }

    companion object {
        @JvmField
        val INSTANCE = EmptyErrorHandler()
    }
}
