/*
 * Sets the calling thread to background priority, runs the wrapped task, and leaves that priority
 * in place afterwards.
 */
package tasks;

import android.os.Process;

/**
 * Runs a task at background thread priority.
 */
public final class WrappedRunnable implements Runnable {

    public final Runnable runnable;

    public WrappedRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        runnable.run();
    }
}
