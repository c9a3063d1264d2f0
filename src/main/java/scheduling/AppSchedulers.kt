package scheduling

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * The application's shared executors: [io] for blocking reads and writes (disk, network), which
 * grows as needed and reuses idle threads.
 */
object AppSchedulers {

    private val ioExecutor: ExecutorService by lazy {
        Executors.newCachedThreadPool(NamedThreadFactory("app-io"))
    }

    /**
     * Executor for blocking input and output work.
     */
    @JvmStatic
    fun io(): Executor = ioExecutor

    /**
     * Executor for work kept off the calling thread; the same threads as [io].
     */
    @JvmStatic
    fun background(): Executor = ioExecutor

    /**
     * Daemon threads named [prefix]-N, so a pending task never keeps the process alive.
     */
    private class NamedThreadFactory(private val prefix: String) : ThreadFactory {
        private val counter = AtomicInteger()

        override fun newThread(runnable: Runnable): Thread =
            Thread(runnable, "$prefix-${counter.incrementAndGet()}").apply { isDaemon = true }
    }
}
