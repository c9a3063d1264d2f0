package jobs

import kotlinx.coroutines.Dispatchers
import scheduler.WorkerDispatcher

/** The dispatchers background work of the app runs on. */
object DispatcherPool {

    /** The shared pool for CPU-bound work (the coroutines' default dispatcher). */
    @JvmField
    val defaultDispatcher: WorkerDispatcher = WorkerDispatcher(Dispatchers.Default)
}
