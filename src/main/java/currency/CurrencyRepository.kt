package currency

import common.CoreModule
import currencyapi.CurrencyApi
import currencycache.CurrencyCache

/**
 * Currency rates: fetched with [currencyApi] and kept in [currencyCache].
 */
class CurrencyRepository(
    val currencyApi: CurrencyApi,
    val currencyCache: CurrencyCache,
    val coreModule: CoreModule,
)
