/*
 * Thread worker type used to fill computation pools; it adds nothing to ThreadWorker.
 */
package app.concurrent.scheduler;

import java.util.concurrent.ThreadFactory;

public final class ComputationWorker extends ThreadWorker {
    public ComputationWorker(ThreadFactory threadFactory) {
        super(threadFactory);
    }
}
