package app.background

import org.json.JSONArray

/**
 * Helpers for reading JSON.
 */
object JsonUtils {
    /**
     * The items of the array as strings, in order.
     */
    @JvmStatic
    fun toList(array: JSONArray): List<String> = List(array.length()) { array.getString(it) }
}
