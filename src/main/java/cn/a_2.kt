package cn

/** Global handling of errors that have no subscriber left to go to. */
class a_2 private constructor() {
    companion object {
        /**
         * Hands [error] to the uncaught exception handler of the current thread, or prints it
         * when the thread has none.
         */
        @JvmStatic
        fun a(error: Throwable) {
            val thread = Thread.currentThread()
            val handler = thread.uncaughtExceptionHandler
            if (handler != null) {
                handler.uncaughtException(thread, error)
            } else {
                error.printStackTrace()
            }
        }
    }
}
