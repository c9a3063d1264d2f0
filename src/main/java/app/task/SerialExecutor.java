/*
 * Runs work on a wrapped ExecutorService. enqueue chains each wrapped runnable onto the task
 * returned by the previous enqueue, so each one waits for the one before it, whether that
 * succeeded or failed. execute skips the chain entirely. The chain starts from an already
 * completed task, so the first enqueue can run at once.
 */
package app.task;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import app.helpers2.AppStateHolder;

import com.google.android.gms.tasks.Task;

import util.SingleMapper;

public final class SerialExecutor implements Executor {
    public final ExecutorService executor;

    public Task lastTask;

    public final Object lock = new Object();

    public SerialExecutor(final ExecutorService executor) {
        this.lastTask = AppStateHolder.completedTask(null);
        this.executor = executor;
    }

    // Chains the runnable after the previously enqueued task.
    public final Task enqueue(final Runnable runnable) {
        // Reading and replacing lastTask under the lock keeps two callers from chaining onto the
        // same task.
        synchronized (this.lock) {
            Task task = this.lastTask;
            SingleMapper runnableCallback = new SingleMapper(runnable, 21);
            Task next = task.continueWithTask(this.executor, runnableCallback);
            this.lastTask = next;
            return next;
        }
    }

    @Override
    public final void execute(final Runnable runnable) {
        this.executor.execute(runnable);
    }
}
