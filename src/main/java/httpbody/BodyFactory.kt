package httpbody

import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** Makes request bodies from text. */
object BodyFactory {
    /** A body holding [content] encoded in the charset of [contentType] (UTF-8 when it names none). */
    @JvmStatic
    fun create(content: String, contentType: ContentType?): RequestBody = content.toRequestBody(contentType)
}
