/*
 * Thread worker that carries an expirationTime, which is set from System.nanoTime when it goes
 * back to an idle pool.
 */
package app.concurrent.scheduler;

import java.util.concurrent.ThreadFactory;

public final class StealableWorker extends ThreadWorker {
    public long expirationTime = 0L;

    public StealableWorker(ThreadFactory factory) {
        super(factory);
    }
}
