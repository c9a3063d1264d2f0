package pm

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

/**
 * OkHttp's media type factory under its short name.
 */
object w_2 {
    /** Parses [value], such as "application/json", into a media type; throws if it is malformed. */
    @JvmStatic
    fun a(value: String): MediaType = value.toMediaType()
}
