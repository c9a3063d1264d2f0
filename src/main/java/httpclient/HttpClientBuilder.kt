/*
 * Holds mutable client settings and turns them into a new OkHttp builder when asked. HttpClient's
 * constructor calls toOkHttpBuilder and builds the client from that builder.
 */
package httpclient

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * Settings of an [HttpClient]: timeouts in milliseconds (0 means none) and the interceptors, in
 * the order added.
 */
class HttpClientBuilder {
    var connectTimeoutMillis: Int = 10_000
    var readTimeoutMillis: Int = 10_000
    var writeTimeoutMillis: Int = 10_000
    val interceptors = ArrayList<Interceptor>()

    fun addInterceptor(interceptor: Interceptor): HttpClientBuilder {
        interceptors.add(interceptor)
        return this
    }

    /**
     * Each call reads the current values into a new builder, so later changes affect only later
     * calls. OkHttp throws here on a negative timeout.
     */
    fun toOkHttpBuilder(): OkHttpClient.Builder = OkHttpClient.Builder().apply {
        connectTimeout(connectTimeoutMillis.toLong(), TimeUnit.MILLISECONDS)
        readTimeout(readTimeoutMillis.toLong(), TimeUnit.MILLISECONDS)
        writeTimeout(writeTimeoutMillis.toLong(), TimeUnit.MILLISECONDS)
        // Interceptors are added in list order, so the first one added runs first.
        interceptors.forEach { addInterceptor(it) }
    }
}
