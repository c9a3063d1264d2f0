package app.helpers

/** The user's currency, [SettingsKeys]. */
typealias CurrencyProvider = SettingsKeys
