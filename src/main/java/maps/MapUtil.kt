package maps

/**
 * Helpers of the static map drawing: the spherical geometry helper and the colours as the static
 * maps URLs write them.
 */
object MapUtil {

    /**
     * The geometry on the Earth's surface the map drawing measures with; the Google maps helpers
     * unless the maps provider set others. Null means not initialized, and drawing then fails.
     */
    @JvmStatic
    var sphericalUtil: MapCameraFactory? = MapCameraFactory.DEFAULT

    /** [color] (ARGB) as the static maps URLs take it: eight hex digits, RRGGBBAA. */
    @JvmStatic
    fun toHexColor(color: Int): String {
        val rgb = color and 0xFFFFFF
        val alpha = (color ushr 24) and 0xFF
        return String.format("%06X%02X", rgb, alpha)
    }
}
