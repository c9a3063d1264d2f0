package network

/**
 * The user's currency settings, as the offer price field reads them: current() is the chosen
 * currency, whose label is shown next to the price.
 */
typealias AppConfig = app.helpers.SettingsKeys
