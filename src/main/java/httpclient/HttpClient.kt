package httpclient

import okhttp3.Call
import okhttp3.OkHttpClient

/**
 * An OkHttp client made from a [HttpClientBuilder]; it makes the calls of whoever takes it as
 * their call factory.
 */
class HttpClient private constructor(val client: OkHttpClient) : Call.Factory by client {
    constructor(builder: HttpClientBuilder) : this(builder.toOkHttpBuilder().build())
}
