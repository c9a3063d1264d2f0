package country

/**
 * The app's current country code (the "business" the analytics trackers report): the helper
 * that stores it, [app.geo.CursorUtils], whose getCountryCode() derives it once from the device
 * language and keeps it.
 */
typealias CountryCodes = app.geo.CursorUtils
