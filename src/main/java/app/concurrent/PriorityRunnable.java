/*
 * Wraps a task and picks behaviour by mode: 0 and 1 first set the running thread's Android
 * priority, 2 logs any Exception instead of propagating it, and 3 delegates toString to the task.
 */
package app.concurrent;

import common.CollectionUtils;

public final class PriorityRunnable implements Runnable {
    public final int mode;
    public final Runnable task;

    public PriorityRunnable(Runnable runnable, int mode) {
        this.mode = mode;
        this.task = runnable;
    }

    @Override
    public final void run() {
        // Modes 0 and 1 break out to the run call after the switch; every other mode runs the task
        // inside the switch and returns.
        switch (this.mode) {
            case 0:
                android.os.Process.setThreadPriority(0);
                break;
            case 1:
                android.os.Process.setThreadPriority(10);
                break;
            case 2:
                try {
                    this.task.run();
                    return;
                } catch (Exception e) {
                    CollectionUtils.log("Executor", "Background execution failure.", e);
                    return;
                }
            default:
                this.task.run();
                return;
        }
        this.task.run();
    }

    @Override
    public String toString() {
        switch (this.mode) {
            case 3:
                return this.task.toString();
            default:
                return super.toString();
        }
    }
}
