package A6

import com.google.android.gms.common.internal.Preconditions

/** Play services' argument checks ([Preconditions]) under the names the location code calls. */
object D_2 {

    /** [value] itself; throws IllegalArgumentException with [message] when it is null or empty. */
    @JvmStatic
    fun f(value: String?, message: Any): String = Preconditions.checkNotEmpty(value, message)

    /** [value] itself; throws NullPointerException with [message] when it is null. */
    @JvmStatic
    fun <T : Any> i(value: T?, message: Any): T = value ?: throw NullPointerException(message.toString())
}
