package app.helpers

import app.logging2.Logger3
import app.login2.IdentityProvider
import sensor.BundleUtils

object MeasureHelper : settings.SettingRepository {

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

    /** The measure units the user can choose, by code; same map as [symbols] (its keys are never null). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    val units: LinkedHashMap<String, String?>
        get() = symbols as LinkedHashMap<String, String?>

    /** Same as [userStore]. */
    @JvmStatic
    var userManager: IdentityProvider?
        get() = userStore
        set(value) {
            userStore = value
        }

    /** Same as [measureCode], under the getter name that callers use. */
    @JvmStatic
    @JvmName("measureCodeValue")
    fun getMeasureCode(): String = measureCode

    /** Same as [measureSymbol], under the getter name that callers use. */
    @JvmStatic
    @JvmName("measureSymbolValue")
    fun getMeasureSymbol(): String = measureSymbol

    /** The measure unit the user has now. */
    @JvmStatic
    fun currentUnit(): String = measureCode

    /** The unit used when the user has none: meters, as [measureCode] falls back to. */
    @JvmStatic
    fun defaultUnit(): String = "meters"

    /** Same as [setMeasureSystem]. */
    @JvmStatic
    fun setUnit(measureCode: String) {
        setMeasureSystem(measureCode)
    }

    @JvmStatic
    fun setMeasureSystem(measureCode: String) {
        Logger3.debug("MeasureHelper", "Updating measure system: %s", measureCode)
        userStore?.getCachedUser()?.let { user ->
            user.measure = measureCode
            userStore?.saveUsers(user)
        }
    }
}
