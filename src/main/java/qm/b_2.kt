package qm

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicLong

/**
 * Makes the worker threads of a scheduler: daemon threads named [prefix] and a running number,
 * at [priority].
 */
class b_2(
    private val prefix: String,
    private val priority: Int = Thread.NORM_PRIORITY,
) : ThreadFactory {

    private val count = AtomicLong()

    override fun newThread(runnable: Runnable): Thread {
        val thread = Thread(runnable, prefix + "-" + count.incrementAndGet())
        thread.priority = priority
        thread.isDaemon = true
        return thread
    }
}
