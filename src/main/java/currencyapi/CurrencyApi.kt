package currencyapi

/**
 * Retrofit service of the currency endpoints.
 */
interface CurrencyApi
