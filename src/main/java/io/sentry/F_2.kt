package io.sentry

import java.util.concurrent.ThreadFactory

/**
 * Makes the daemon threads of Sentry's executor service, named
 * "SentryExecutorServiceThreadFactory-" and a running count. [kind] tells the sites apart.
 */
class F_2(private val kind: Int) : ThreadFactory {

    private var count = 0

    override fun newThread(runnable: Runnable): Thread {
        val thread = Thread(runnable, "SentryExecutorServiceThreadFactory-" + count++)
        thread.isDaemon = true
        return thread
    }
}
