package I5

import com.facebook.internal.instrument.crashshield.CrashShieldHandler

/**
 * The Facebook SDK crash shield under the name used by app-event code.
 */
object a_2 {
    /** True when code of [owner] has crashed before and should be skipped. */
    @JvmStatic
    fun b(owner: Any): Boolean = CrashShieldHandler.isObjectCrashing(owner)

    /** Records [e] as a crash of [owner] instead of rethrowing it. */
    @JvmStatic
    fun a(owner: Any, e: Throwable) = CrashShieldHandler.handleThrowable(e, owner)
}
