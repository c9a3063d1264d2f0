package http

import java.util.concurrent.TimeUnit
import okhttp3.Authenticator

/** Collects the settings of an OkHttp client before it is built. */
typealias ClientBuilder = okhttp3.OkHttpClient.Builder

/** The connect timeout in milliseconds; 0 means none. */
var ClientBuilder.connectTimeoutMillis: Int
    get() = build().connectTimeoutMillis
    set(value) {
        connectTimeout(value.toLong(), TimeUnit.MILLISECONDS)
    }

/** The read timeout in milliseconds; 0 means none. */
var ClientBuilder.readTimeoutMillis: Int
    get() = build().readTimeoutMillis
    set(value) {
        readTimeout(value.toLong(), TimeUnit.MILLISECONDS)
    }

/** The write timeout in milliseconds; 0 means none. */
var ClientBuilder.writeTimeoutMillis: Int
    get() = build().writeTimeoutMillis
    set(value) {
        writeTimeout(value.toLong(), TimeUnit.MILLISECONDS)
    }

/** Answers the server's authentication challenges (401) of the built client. */
var ClientBuilder.authenticator: Authenticator
    get() = build().authenticator
    set(value) {
        authenticator(value)
    }
