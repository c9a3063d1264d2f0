package app.util

/**
 * The app's country helpers the onboarding screens read, taken from [app.geo.CursorUtils].
 */
object CursorUtils {

    /** The codes of the countries the app supports. */
    @JvmStatic
    fun countryCodes(): Set<String> = app.geo.CursorUtils.getSupportedCountries()

    /** The service the contact screens send their call leads through. */
    @JvmStatic
    fun createTaggedDelegate(): core.ContactService = delegates.createTaggedDelegate()
}
