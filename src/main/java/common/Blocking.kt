package common

import kotlinx.coroutines.runBlocking
import tasks.DeferredTask

/** Waits for deferred work on the calling thread, for code that runs on a background thread. */
object Blocking {

    /** Blocks until [task] is done and gives its value; its failure is thrown. */
    @JvmStatic
    fun <T> await(task: DeferredTask<T>): T = runBlocking { task.await() }
}
