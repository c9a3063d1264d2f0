package sources

/**
 * Looks up the locality (city label) of a location; the app's multi-purpose helper does this
 * through its searchLocality call.
 */
typealias CityLabelProvider = app.core.MultiPurposeHelper
