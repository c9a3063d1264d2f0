package consent

import java.lang.reflect.Type
import kotlinx.serialization.KSerializer
import kotlinx.serialization.StringFormat
import kotlinx.serialization.serializer
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

/**
 * Turns bodies into values and back with a kotlinx.serialization string [format] (the app's JSON),
 * written `ConsentStepHandler(format)`; the ws client's body converters use it.
 */
class ConsentStepHandler(@JvmField val format: StringFormat) {

    /**
     * The pair of keys that a range filter built with this handler checks (see the constructor
     * taking them); null for a body converter.
     */
    var values: Any? = null
        private set

    /** A handler holding the pair of keys [values] that a range filter checks; its format is the default JSON. */
    constructor(values: Pair<String, String>) : this(kotlinx.serialization.json.Json) {
        this.values = values
    }

    /** The serializer of [type] as the format's serializers module knows it. */
    @Suppress("UNCHECKED_CAST")
    fun serializer(type: Type): KSerializer<Any?> = format.serializersModule.serializer(type) as KSerializer<Any?>

    /** The value that [body] holds, read with [serializer]. */
    fun <T> fromResponseBody(serializer: KSerializer<T>, body: ResponseBody): T =
        format.decodeFromString(serializer, body.string())

    /** A body of [contentType] holding [value], written with [serializer]. */
    fun <T> toRequestBody(contentType: MediaType, serializer: KSerializer<T>, value: T): RequestBody =
        format.encodeToString(serializer, value).toRequestBody(contentType)
}
