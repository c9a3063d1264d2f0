package common

/**
 * Values the geography sync sends with its requests.
 */
object CursorUtils {

    /**
     * The nation the city, zone and map syncs ask for: the code of the user's country, such as
     * "IT" or "ES".
     */
    @JvmStatic
    fun nowString(): String = app.geo.CursorUtils.getCountryCode()
}
