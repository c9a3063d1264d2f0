package currencycache

/**
 * Cache of the currency rates.
 */
interface CurrencyCache
