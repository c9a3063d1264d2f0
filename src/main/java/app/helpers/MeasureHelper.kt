package app.helpers

import app.logging2.Logger3
import app.login2.IdentityProvider
import sensor.BundleUtils

object MeasureHelper {

    @JvmField
    val symbols: LinkedHashMap<String?, String?> = LinkedHashMap<String?, String?>()

    @JvmField
    var userStore: IdentityProvider? = null

    @JvmStatic
    val measureCode: String
        get() {
            userStore?.getCachedUser()?.let { user ->
                val measure = if (BundleUtils.hasValue(user.measure)) user.measure else "meters"
                if (measure != null) {
                    return measure
                }
            }
            return "meters"
        }

    @JvmStatic
    val measureSymbol: String
        get() = symbols[measureCode] ?: "m\u00b2"

    @JvmStatic
    fun setMeasureSystem(measureCode: String) {
        Logger3.debug("MeasureHelper", "Updating measure system: %s", measureCode)
        userStore?.getCachedUser()?.let { user ->
            user.measure = measureCode
            userStore?.saveUsers(user)
        }
    }
}
