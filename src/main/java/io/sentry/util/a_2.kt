package io.sentry.util

import io.sentry.ISentryLifecycleToken
import java.util.concurrent.locks.ReentrantLock

/**
 * A reentrant lock taken as a closeable token: [a] locks it and returns the token, whose close
 * unlocks it, so a lock can be held with try/finally or use.
 */
class a_2 : ISentryLifecycleToken {

    private val lock = ReentrantLock()

    /** Locks, waiting for the lock if another thread holds it; close the token to unlock. */
    fun a(): ISentryLifecycleToken {
        lock.lock()
        return this
    }

    override fun close() {
        lock.unlock()
    }
}
