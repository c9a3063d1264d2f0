package http

/** The OkHttp client the app's requests go through. */
typealias HttpClient = okhttp3.OkHttpClient

/**
 * A client with the settings of [builder], written `HttpClient(builder)`; same as
 * [ClientBuilder.build].
 */
operator fun okhttp3.OkHttpClient.Companion.invoke(builder: ClientBuilder): HttpClient = builder.build()
