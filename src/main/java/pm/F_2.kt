package pm

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink

/**
 * OkHttp's request body with its three members under the short names the app's bodies
 * implement: [b] is the content type, [a] the content length and [c] writes the content.
 */
abstract class F_2 : RequestBody() {

    abstract fun b(): MediaType?

    /** The number of bytes [c] writes, or -1 when it is not known in advance. */
    open fun a(): Long = -1L

    abstract fun c(sink: BufferedSink)

    override fun contentType(): MediaType? = b()

    override fun contentLength(): Long = a()

    override fun writeTo(sink: BufferedSink) {
        c(sink)
    }
}
