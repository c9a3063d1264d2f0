package android.support.v4.media.session

import com.google.gson.Gson

/**
 * Parses [json] as an instance of [type].
 */
fun <T> Gson.b(type: Class<T>, json: String): T = fromJson(json, type)
