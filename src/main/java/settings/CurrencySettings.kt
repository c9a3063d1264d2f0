package settings

/** The currency settings: the offered currencies and the one the current user chose. */
typealias CurrencySettings = app.helpers.SettingsKeys
