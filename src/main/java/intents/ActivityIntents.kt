package intents

import android.content.Context
import sql.SqlStatement

/**
 * Intent helpers under the names the onboarding, crypto and content provider code use; they
 * forward to [Im.ActivityIntents].
 */
object ActivityIntents {

    /** Restarts the app process from [context], tagging the restart with [reason]. */
    @JvmStatic
    fun restartFrom(context: Context, reason: String) {
        Im.ActivityIntents.restartProcess(context, reason)
    }

    /**
     * Binds [args] to the parameters of [statement] in order, starting at 1: null as NULL, a
     * Boolean as 1 or 0, whole numbers as integers, decimals as reals and anything else as text.
     */
    @JvmStatic
    fun bindArgs(statement: SqlStatement, vararg args: Any?) {
        args.forEachIndexed { index, value ->
            val position = index + 1
            when (value) {
                null -> statement.bindNull(position)
                is Boolean -> statement.bindLong(position, if (value) 1L else 0L)
                is Long -> statement.bindLong(position, value)
                is Int -> statement.bindLong(position, value.toLong())
                is Short -> statement.bindLong(position, value.toLong())
                is Byte -> statement.bindLong(position, value.toLong())
                is Double -> statement.bindDouble(position, value)
                is Float -> statement.bindDouble(position, value.toDouble())
                is ByteArray -> statement.bindBlob(position, value)
                else -> statement.bindString(position, value.toString())
            }
        }
    }

    /** The result of a finished [task]: its value, or its failure thrown (cancellation as such). */
    @JvmStatic
    fun <T> getResult(task: com.google.android.gms.tasks.Task<T>): T {
        if (task.isSuccessful) return task.result
        if (task.isCanceled) throw java.util.concurrent.CancellationException("Task is already canceled")
        throw java.util.concurrent.ExecutionException(task.exception)
    }
}
