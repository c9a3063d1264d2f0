package app.task;

import credentials.BindingFactory;
import messaging.ParamsMapper;

import java.util.concurrent.atomic.AtomicBoolean;

import n7.b_2;
import n7.j_2;
import n7.k_2;
import n7.s_2;

public abstract class TaskUtils {
    public static final BindingFactory directExecutor = new BindingFactory(0);

    /**
     * Registers one shared listener on both tasks through the direct executor and returns the task
     * it completes.
     */
    public static s_2 allOf(j_2 result2, j_2 result22) {
        b_2 task = new b_2();
        k_2 apiClient = new k_2(task.a);
        AtomicBoolean remaining = new AtomicBoolean(false);
        ParamsMapper listener = new ParamsMapper(apiClient, remaining, task, 17);
        BindingFactory executor = directExecutor;
        result2.g(executor, listener);
        result22.g(executor, listener);
        return apiClient.a;
    }
}
