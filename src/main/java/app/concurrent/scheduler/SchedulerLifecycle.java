package app.concurrent.scheduler;

/**
 * A scheduler whose threads can be stopped; after shutdown its workers run nothing more.
 */
public interface SchedulerLifecycle {
    void shutdown();
}
