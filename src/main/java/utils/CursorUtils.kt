package utils

/** The app's country, as the contact events name their source. */
object CursorUtils {

    /** The key of the app's current country, such as "IT". */
    @JvmStatic
    fun getSourceName(): String = app.geo.CursorUtils.getCountryCode()
}
