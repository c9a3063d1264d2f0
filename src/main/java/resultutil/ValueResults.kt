package resultutil

import results.Value

/** Helpers on repository outcomes. */
object ValueResults {
    /** The value of a success, null for a failure. */
    @JvmStatic
    fun getOrNull(result: Value): Any? = result.getOrNull()
}
