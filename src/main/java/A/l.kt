package A

import io.sentry.ILogger
import io.sentry.JsonReflectionObjectSerializer

/**
 * Sentry's reflection serializer, which turns an object of no known JSON form into maps, lists and
 * plain values by its fields, down to [maxDepth] levels. Its constructor is package-private in
 * Sentry, so it is built reflectively.
 */
class l(val maxDepth: Int) {

    private val serializer: JsonReflectionObjectSerializer =
        JsonReflectionObjectSerializer::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType).let {
            it.isAccessible = true
            it.newInstance(maxDepth)
        }

    /** The JSON form of [value]; fails when a field cannot be read. */
    @Throws(Exception::class)
    fun u(logger: ILogger, value: Any?): Any? = serializer.serialize(value, logger)
}
