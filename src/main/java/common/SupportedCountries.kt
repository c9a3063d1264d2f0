package common

/** The countries the app serves itself; another country's site opens in the browser. */
object SupportedCountries {
    /** The codes of the supported countries, as the country list gives them. */
    @JvmStatic
    fun codes(): Set<String> = app.geo.CursorUtils.getSupportedCountries()
}
