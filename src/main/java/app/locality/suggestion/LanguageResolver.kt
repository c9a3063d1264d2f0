package app.locality.suggestion

/**
 * The language, lowercased, in which the locality suggestions name places; set once by the service
 * locator to the same value as the city name formatter's.
 */
class LanguageResolver {
    var language: String = ""
}
