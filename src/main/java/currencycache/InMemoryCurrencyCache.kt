package currencycache

import common.CoreModule

/**
 * Currency cache kept in memory for the life of the process.
 */
class InMemoryCurrencyCache(val coreModule: CoreModule) : CurrencyCache
