package app.json

import com.google.gson.Gson

/**
 * The app's shared Gson, and JSON reading and writing through it.
 */
object JsonFactory {
    @JvmStatic
    val gson: Gson = Gson()

    /** Gson with no app settings, for payloads that must keep the plain format. */
    @JvmStatic
    val defaultGson: Gson
        get() = gson

    @JvmStatic
    val instance: JsonFactory
        get() = this

    /** [json] read as [type], or null for null input. */
    fun <T> parse(type: Class<T>, json: String?): T? = if (json == null) null else gson.fromJson(json, type)

    /** [map] as JSON, or null when there is no map. */
    @JvmStatic
    fun mapToString(map: Map<*, *>?): String? = map?.let { gson.toJson(it) }
}
