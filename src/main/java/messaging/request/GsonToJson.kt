package messaging.request

import com.google.gson.Gson

/**
 * Gson's toJson under its short name: [src] as JSON text, so a string comes back quoted and
 * escaped.
 */
fun Gson.k(src: Any?): String = toJson(src)
