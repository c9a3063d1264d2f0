package reactive

import Pm.h_2
import Pm.s_2
import java.util.concurrent.Callable

/**
 * A deferred single value, kept as the project's [s_2]: nothing is called before the stream made
 * with [toStream] is subscribed to, and each subscription calls the callable anew.
 */
class Deferred private constructor(private val single: s_2<Any?>) {

    /**
     * The stream of this value: onStart, then the value and completion, or the error thrown by the
     * callable.
     */
    fun toStream(): h_2<Any?> = single.f()

    companion object {
        /** The single value [callable] gives when subscribed to. */
        @JvmStatic
        fun from(callable: Callable<*>): Deferred = Deferred(s_2.b(callable))
    }
}
