package currency

/**
 * Currency use cases of the app, over [currencyRepository].
 */
class CurrencyInteractor(val currencyRepository: CurrencyRepository)
