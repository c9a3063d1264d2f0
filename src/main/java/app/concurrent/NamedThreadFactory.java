/*
 * Creates threads through the default factory and gives every one the same fixed name; each task
 * is wrapped so the new thread sets its priority to 0 before running it.
 */
package app.concurrent;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory delegate = Executors.defaultThreadFactory();
    public final String threadName;

    public NamedThreadFactory(String threadName) {
        this.threadName = threadName;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        PriorityRunnable priorityRunnable = new PriorityRunnable(runnable, 0);
        Thread newThread = this.delegate.newThread(priorityRunnable);
        newThread.setName(this.threadName);
        return newThread;
    }
}
