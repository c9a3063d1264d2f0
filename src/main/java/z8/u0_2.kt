package z8

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import kotlinx.serialization.serializer
import kotlinx.serialization.serializerOrNull

/**
 * Blocking task helpers.
 */
object u0_2 {
    /** Waits for [task] and returns its result; see [Tasks.await]. */
    @JvmStatic
    fun <T> q(task: Task<T>): T = Tasks.await(task)

    /** A task that has already failed with [exception]; see [Tasks.forException]. */
    @JvmStatic
    fun <T> A(exception: Exception): Task<T> = Tasks.forException(exception)

    /** A task that has already succeeded with [result]; see [Tasks.forResult]. */
    @JvmStatic
    fun <T> B(result: T): Task<T> = Tasks.forResult(result)

    /**
     * The serializer of [type] in [module]; when none is found it throws if [failOnMissing],
     * else gives null.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun K(module: kotlinx.serialization.modules.SerializersModule, type: kotlin.reflect.KType, failOnMissing: Boolean): kotlinx.serialization.KSerializer<Any?>? =
        (if (failOnMissing) module.serializer(type) else module.serializerOrNull(type))
            as kotlinx.serialization.KSerializer<Any?>?
}
