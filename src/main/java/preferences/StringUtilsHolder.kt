package preferences

import app.helpers.SettingsKeys
import wk.A_2

/**
 * The texts of the user's settings as the profile screen shows them.
 */
object StringUtilsHolder {

    /** The user's currency (or the default one): its code and its symbol. */
    @JvmStatic
    fun getCurrency(): A_2 {
        val currency = SettingsKeys.getCurrency()
        return A_2(currency.code, currency.symbol)
    }
}
