package n7

import com.google.android.gms.tasks.OnSuccessListener
import java.util.concurrent.Executor

/** A Play services task under the name the app's code uses for it. */
typealias s_2<T> = com.google.android.gms.tasks.Task<T>

/** Calls [listener] on [executor] once the task succeeds. */
fun <T> com.google.android.gms.tasks.Task<T>.f(executor: Executor, listener: OnSuccessListener<in T>): com.google.android.gms.tasks.Task<T> =
    addOnSuccessListener(executor, listener)
