package http

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull

/** Reads media types (such as "application/json; charset=utf-8") the way OkHttp does. */
object MediaTypes {

    /** The media type [mediaType] names, or null when it is not a well-formed media type. */
    @JvmStatic
    fun parse(mediaType: String): MediaType? = mediaType.toMediaTypeOrNull()
}
