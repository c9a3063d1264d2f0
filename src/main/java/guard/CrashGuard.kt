package guard

import com.facebook.internal.instrument.crashshield.CrashShieldHandler

/**
 * The Facebook SDK's crash shield under the names the instrumentation code uses: once enabled, a
 * class whose code threw is marked crashing and skipped afterwards instead of crashing the app.
 */
object CrashGuard {

    /** Whether the shield is on; switching it forwards to the SDK's handler. */
    var enabled: Boolean = false
        set(value) {
            field = value
            if (value) CrashShieldHandler.enable() else CrashShieldHandler.disable()
        }

    /** Whether code of [target] threw before and is being skipped. */
    @JvmStatic
    fun isCrashing(target: Any): Boolean = CrashShieldHandler.isObjectCrashing(target)

    /** Records that code of [target] threw [throwable], so [target] is skipped from now on. */
    @JvmStatic
    fun handle(target: Any, throwable: Throwable) {
        CrashShieldHandler.handleThrowable(throwable, target)
    }
}
