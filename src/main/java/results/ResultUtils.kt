package results

import app.usecase.Success

/**
 * Reading of call outcomes whose static type is not known to the caller.
 */
object ResultUtils {

    /** The value of [result] when it is a [Success], or null for a failure or anything else. */
    @JvmStatic
    fun getOrNull(result: Any?): Any? = (result as? Success<*>)?.value
}
