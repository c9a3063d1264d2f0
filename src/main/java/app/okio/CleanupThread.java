/*
 * Background thread that, while holding AsyncTimeout.lock, waits through BatchSizer.awaitTimeout
 * for the next expired timeout, then fires it after releasing the lock.
 */
package app.okio;

import java.util.concurrent.locks.ReentrantLock;

import app.delegate.BatchSizer;

/**
 * Fires expired timeouts one by one until the wait hands back the queue head.
 */
public final class CleanupThread extends Thread {
    @Override
    public final void run() {
        while (true) {
            try {
                AsyncTimeout timedOut;
                ReentrantLock reentrantLock = AsyncTimeout.lock;
                ReentrantLock lock = AsyncTimeout.lock;
                lock.lock();
                try {
                    timedOut = BatchSizer.awaitTimeout();
                    // Receiving the head instead of an expired timeout means the queue has nothing
                    // left to wait for, so head is cleared and the thread ends.
                    if (timedOut == AsyncTimeout.head) {
                        AsyncTimeout.head = null;
                        return;
                    }
                } finally {
                    lock.unlock();
                }
                // timedOut runs outside the lock, so a slow callback does not block other threads
                // waiting on the shared lock.
                if (timedOut != null) {
                    timedOut.timedOut();
                }
            } catch (InterruptedException ignored) {
            }
        }
    }

    public CleanupThread(String name) {
        super(name);
    }
}
