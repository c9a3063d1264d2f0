package app.helpers

import java.util.Currency
import java.util.Locale
import util.CurrencyHelper
import util.CurrencyOption

/**
 * The currency settings: the currencies the app offers and the one the current user chose.
 */
object SettingsKeys : settings.SettingRepository {

    /** Currency stored for users that have not chosen one. */
    const val DEFAULT_CURRENCY = "EUR"

    /** The offered currencies, filled by the application at start. */
    @JvmStatic
    val currencies: List<CurrencyOption>
        get() = CurrencyHelper.currencies

    @JvmStatic
    val options: List<CurrencyOption>
        get() = currencies

    /** The chosen currency code, wrapped for callers that read its value. */
    class Current(@JvmField val value: String)

    @JvmStatic
    val current: Current
        get() = Current(currencyCode())

    /** The default currency when the user has not chosen one. */
    @JvmStatic
    fun getDefault(): String = CurrencyHelper.defaultCurrency()

    /** Code of the current user's currency, or the default one. */
    @JvmStatic
    fun currencyCode(): String {
        val chosen = CurrencyHelper.userManager.getCachedUser()?.currency
        return if (chosen.isNullOrEmpty()) getDefault() else chosen
    }

    @JvmStatic
    fun getCurrencyCode(): String = currencyCode()

    @JvmStatic
    fun currency(): String = currencyCode()

    /** The chosen currency among the offered ones, or one with the code as its label. */
    @JvmStatic
    fun current(): CurrencyOption {
        val code = currencyCode()
        return currencies.firstOrNull { it.code == code } ?: CurrencyOption(code, code)
    }

    /** The chosen currency with its symbol in the device's locale. */
    @JvmStatic
    fun getCurrency(): Currency2 {
        val code = currencyCode()
        val symbol = runCatching { Currency.getInstance(code).getSymbol(Locale.getDefault()) }.getOrDefault(code)
        return Currency2(code, symbol)
    }
}
