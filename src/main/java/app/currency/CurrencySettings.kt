package app.currency

/** The currency prices are shown in, with its symbol in the device's locale. */
typealias CurrencySettings = locale.CurrencyProvider
