package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher

/** The coroutine dispatchers the app runs work on. */
object Dispatchers {
    /** For blocking input and output: database, files, network. */
    @JvmStatic
    val io: CoroutineDispatcher
        get() = kotlinx.coroutines.Dispatchers.IO
}
