/*
 * Holds a session cookie as a nullable name/value pair and turns it into a `name=value` string or
 * into and out of a one-member JSON object through a Gson adapter.
 */
package it.mivenia.android.core.models.data.auth

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import it.mivenia.android.annotations.minification.KeepGsonModel

@KeepGsonModel
data class SessionCookie(
    val name: String? = null,
    val `value`: String? = null
) {
    /**
     * Formats the cookie as `name=value`.
     */
    fun toCookieString(): String {
        // A null name or value is written as the text null, so a null name with value "x" gives
        // null=x.
        return "$name=$value"
    }

    /**
     * Stores the cookie as a single JSON member whose key is the cookie name.
     */
    internal class GsonTypeAdapter : TypeAdapter<SessionCookie>() {
        override fun write(out: JsonWriter, cookie: SessionCookie?) {
            if (cookie == null) {
                out.nullValue()
            } else {
                out.beginObject()
                // A null name writes an empty object {}, and a null value writes the member with a
                // JSON null.
                cookie.name?.let { out.name(it).value(cookie.value) }
                out.endObject()
            }
        }

        override fun read(input: JsonReader): SessionCookie? {
            return if (input.peek() == JsonToken.NULL) {
                input.nextNull()
                null
            } else {
                var name: String? = null
                var value: String? = null

                input.beginObject()
                // Only the first member is read, so an empty object gives a cookie whose name and
                // value are both null.
                if (input.hasNext()) {
                    name = input.nextName()
                    value = input.nextString()
                }
                input.endObject()

                SessionCookie(name, value)
            }
        }
    }
}
