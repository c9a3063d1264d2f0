package app.results

import app.result.unwrapOrThrow
import app.usecase.Result2

/** Helpers of use case results. */
object ResultHelper {

    /** The value of a successful [result]; a failed one throws its exception. */
    @JvmStatic
    fun unwrap(result: Result2<*>): Any? = result.unwrapOrThrow()
}
