package app.geo

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/**
 * The queue of app events waiting to be stored and sent. Every change to the queue runs on its
 * single thread, so events are added in the order they were logged.
 */
object EventStore {
    @JvmField
    val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
}
