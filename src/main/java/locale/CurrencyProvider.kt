package locale

import app.helpers.Currency2
import app.helpers.SettingsKeys

/**
 * The currency prices are shown in, as the listing mappers read it.
 */
object CurrencyProvider {

    /** The current user's currency, or the default one, with its symbol in the device's locale. */
    @JvmStatic
    fun current(): Currency2 = SettingsKeys.getCurrency()
}
