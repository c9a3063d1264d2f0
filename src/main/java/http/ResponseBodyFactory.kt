package http

import okhttp3.MediaType
import okhttp3.ResponseBody.Companion.toResponseBody

/** Makes OkHttp response bodies from content already in memory. */
object ResponseBodyFactory {

    /**
     * A body holding [content] of the type [contentType]. The text is written in the charset the
     * type names, or UTF-8 when it names none.
     */
    @JvmStatic
    fun create(content: String, contentType: MediaType?): ResponseBody = content.toResponseBody(contentType)
}
