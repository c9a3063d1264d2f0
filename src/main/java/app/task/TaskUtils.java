/*
 * Joins two Tasks into one task backed by a TaskCompletionSource that is bound to a fresh
 * cancellation token. One ParamsMapper is attached as the continuation of both inputs on
 * directExecutor. It shares the completion source, an AtomicBoolean that starts false and the
 * token source. The returned task's outcome is therefore decided only inside that shared
 * continuation.
 */
package app.task;

import credentials.BindingFactory;
import messaging.ParamsMapper;

import java.util.concurrent.atomic.AtomicBoolean;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskUtils {
    public static final BindingFactory directExecutor = new BindingFactory(0);

    public static Task allOf(Task result2, Task result22) {
        CancellationTokenSource task = new CancellationTokenSource();
        TaskCompletionSource apiClient = new TaskCompletionSource(task.getToken());
        AtomicBoolean remaining = new AtomicBoolean(false);
        ParamsMapper listener = new ParamsMapper(apiClient, remaining, task, 17);
        BindingFactory executor = directExecutor;
        result2.continueWithTask(executor, listener);
        result22.continueWithTask(executor, listener);
        return apiClient.getTask();
    }
}
