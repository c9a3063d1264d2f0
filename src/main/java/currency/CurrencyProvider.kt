package currency

/** The user's currency, [app.helpers.SettingsKeys]. */
typealias CurrencyProvider = app.helpers.SettingsKeys
