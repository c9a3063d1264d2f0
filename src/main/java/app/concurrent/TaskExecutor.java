/*
 * Dispatches runnables by type. Types 0, 4 and any other unlisted type post to a LooperHandler, 1
 * posts to a HandlerThreadHolder's handler, 2 submits to an ExecutorService with a wrapper that
 * logs Exceptions, and 3 schedules on a WorkerScheduler. The target must be of the class its type
 * expects, or execute throws ClassCastException.
 */
package app.concurrent;

import messaging.LooperHandler;

import android.os.Looper;

import app.handlers.WorkerScheduler;

import threads.HandlerThreadHolder;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class TaskExecutor implements Executor {

    public final int type;
    public final Object target;

    public TaskExecutor(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Type 4 falls through to the default branch, so tasks are posted to a handler on the main
     * looper.
     */
    public TaskExecutor() {
        this.type = 4;
        LooperHandler handler = new LooperHandler(Looper.getMainLooper(), 3, false);
        Looper.getMainLooper();
        this.target = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.type) {
            case 0:
                ((LooperHandler) this.target).post(runnable);
                return;
            case 1:
                ((HandlerThreadHolder) this.target).handler.post(runnable);
                return;
            case 2:
                PriorityRunnable priorityRunnable = new PriorityRunnable(runnable, 2);
                ((ExecutorService) this.target).execute(priorityRunnable);
                return;
            case 3:
                // Reaches the scheduler through fields of the target before scheduling the
                // runnable on it.
                WorkerScheduler scheduler = ((com.google.android.gms.measurement.internal.a_2) ((com.google.android.gms.measurement.internal.c_2) this.target).b).j;
                com.google.android.gms.measurement.internal.a_2.i(scheduler);
                scheduler.schedule(runnable);
                return;
            default:
                ((LooperHandler) this.target).post(runnable);
        }
    }


    public TaskExecutor(Looper looper) {
        this.type = 0;
        this.target = new LooperHandler(looper, 2);
    }
}
