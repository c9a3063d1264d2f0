package json

import com.google.gson.Gson

/**
 * The app's shared Gson instance.
 */
object JsonFactory {
    @JvmField
    val gson: Gson = Gson()

    fun toJson(value: Any?): String = gson.toJson(value)
}
