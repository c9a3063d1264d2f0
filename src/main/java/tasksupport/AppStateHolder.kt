package tasksupport

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor

/** Joins of Play services tasks. */
object AppStateHolder {

    /** A task that completes once [first] and [second] both completed, whatever their outcome. */
    @JvmStatic
    fun whenAll(first: Task<*>, second: Task<*>): Task<*> = Tasks.whenAllComplete(first, second)

    /** [task], whose listeners are told when it completed, whatever its outcome. */
    @JvmStatic
    fun whenSettled(task: Task<*>): SettledTask = SettledTask(task)

    /** A task whose completion listeners run whether it succeeded, failed or was cancelled. */
    class SettledTask(private val task: Task<*>) {

        @Suppress("UNCHECKED_CAST")
        fun addCompleteListener(executor: Executor, listener: OnCompleteListener<*>): SettledTask {
            (task as Task<Any?>).addOnCompleteListener(executor, listener as OnCompleteListener<Any?>)
            return this
        }
    }
}
