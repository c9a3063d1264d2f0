package n7

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import java.util.concurrent.Executor

/** Calls [listener] on [executor] once the task succeeds. */
fun <T> com.google.android.gms.tasks.Task<T>.f(executor: Executor, listener: OnSuccessListener<in T>): com.google.android.gms.tasks.Task<T> =
    addOnSuccessListener(executor, listener)
