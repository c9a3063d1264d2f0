package util

import app.login2.UserManager
import java.util.Currency
import java.util.Locale

/**
 * Currencies the app offers and the user's choice among them.
 */
object CurrencyHelper {

    @JvmStatic
    val currencies: MutableList<CurrencyOption> = ArrayList()

    @JvmStatic
    lateinit var userManager: UserManager

    /** Stores the currency code on the current user. */
    @JvmStatic
    fun setCurrency(code: String) {
        userManager.setCurrency(code)
    }

    /** The device locale's currency when the app offers it, else the first offered currency. */
    @JvmStatic
    fun defaultCurrency(): String {
        val localeCurrency = runCatching { Currency.getInstance(Locale.getDefault()).currencyCode }.getOrNull()
        return currencies.firstOrNull { it.code == localeCurrency }?.code
            ?: currencies.firstOrNull()?.code
            ?: localeCurrency.orEmpty()
    }
}
