/*
 * Implements an OkHttp interceptor that has two roles, and the constructor picks one. The header
 * role copies the request, adds language, currency and measurement unit headers, and passes it
 * down the chain. The call role does the HTTP exchange itself. It writes the request headers, then
 * the body (handling Expect: 100-continue), reads the response headers, skips one informational
 * response, attaches a streaming body, and applies the Connection: close and 204/205 rules. The
 * call role never calls proceed, so it must be the last link of the chain, after whatever opened
 * the exchange.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network.interceptor

import config.AppConfig
import java.io.IOException
import java.net.ProtocolException
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.HttpMethod
import okhttp3.internal.http.RealInterceptorChain
import okhttp3.internal.http2.ConnectionShutdownException
import okio.buffer
import settings.CurrencySettings
import settings.LocaleSettings
import settings.MeasurementUnitSettings
import settings.SettingRepository

/**
 * Mode 0 adds the locale, currency and measurement unit headers to the request;
 * mode 1 writes the request to the server and reads its response.
 */
class CallInterceptor : Interceptor {
    /**
     * Fixed by the constructor used: 0 sends intercept to addHeaders, and every other value sends
     * it to callServer.
     */
    val mode: Int

    constructor() {
        mode = 1
    }

    constructor(config: AppConfig, primarySettings: SettingRepository, secondarySettings: SettingRepository) {
        mode = 0
    }

    /**
     * The cast throws ClassCastException unless the chain is OkHttp's RealInterceptorChain, which
     * exposes the exchange and request that callServer needs.
     */
    override fun intercept(chain: Interceptor.Chain): Response = when (mode) {
        0 -> addHeaders(chain)
        else -> callServer(chain as RealInterceptorChain)
    }

    private fun addHeaders(chain: Interceptor.Chain): Response {
        // Locale.ROOT keeps case mapping independent of the device locale, so "EN" and "us" give
        // "en-US".
        val language = LocaleSettings.language().lowercase(Locale.ROOT)
        val country = LocaleSettings.country().uppercase(Locale.ROOT)
        val builder = chain.request().newBuilder()
        // header() replaces any existing value with this name rather than appending a second one.
        builder.header("Accept-Language", "$language-$country")
        builder.header("X-Currency", CurrencySettings.current().code)
        builder.header("X-Measurement-Unit", MeasurementUnitSettings.current())
        return chain.proceed(builder.build())
    }

    private fun callServer(chain: RealInterceptorChain): Response {
        // The exchange is set only after an earlier interceptor has opened a connection; without
        // one, !! throws.
        val exchange = chain.exchange!!
        val request = chain.request
        val requestBody = request.body
        val sentRequestMillis = System.currentTimeMillis()

        // This flag ensures responseHeadersStart is reported once, whether it fired in the
        // 100-continue branch or after the first header read.
        var invokeStartEvent = true
        var responseBuilder: Response.Builder? = null
        var sendRequestException: IOException? = null
        try {
            exchange.writeRequestHeaders(request)

            if (HttpMethod.permitsRequestBody(request.method) && requestBody != null) {
                // The headers are flushed and the server's answer awaited before any body is sent.
                // A null builder means 100 Continue, so the body is written; a non-null builder is
                // a final response, so the body is skipped.
                if ("100-continue".equals(request.header("Expect"), ignoreCase = true)) {
                    exchange.flushRequest()
                    responseBuilder = exchange.readResponseHeaders(expectContinue = true)
                    exchange.responseHeadersStart()
                    invokeStartEvent = false
                }
                if (responseBuilder == null) {
                    val bufferedRequestBody = exchange.createRequestBody(request, false).buffer()
                    requestBody.writeTo(bufferedRequestBody)
                    bufferedRequestBody.close()
                } else {
                    exchange.noRequestBody()
                    // When the announced body is skipped, a non-multiplexed connection takes no
                    // further exchanges; a multiplexed one stays usable.
                    if (!exchange.connection.isMultiplexed) {
                        exchange.noNewExchangesOnConnection()
                    }
                }
            } else {
                exchange.noRequestBody()
            }

            exchange.finishRequest()
        } catch (e: IOException) {
            // Shutdown errors and failures the exchange has not recorded are rethrown at once;
            // only recorded failures move on to reading the response.
            if (e is ConnectionShutdownException) throw e
            if (!exchange.hasFailure) throw e
            // The server may still have sent a response; keep reading and report this failure afterwards
            sendRequestException = e
        }

        try {
            if (responseBuilder == null) {
                // With expectContinue false the read never returns null, which is why !! is used.
                responseBuilder = exchange.readResponseHeaders(expectContinue = false)!!
                if (invokeStartEvent) {
                    exchange.responseHeadersStart()
                    invokeStartEvent = false
                }
            }
            var response = responseBuilder
                .request(request)
                .handshake(exchange.connection.handshake())
                .sentRequestAtMillis(sentRequestMillis)
                .receivedResponseAtMillis(System.currentTimeMillis())
                .build()
            var code = response.code

            // Informational responses (100, 102..199) are skipped and the following response is read
            if (code == 100 || code in 102..199) {
                responseBuilder = exchange.readResponseHeaders(expectContinue = false)!!
                if (invokeStartEvent) {
                    exchange.responseHeadersStart()
                }
                response = responseBuilder
                    .request(request)
                    .handshake(exchange.connection.handshake())
                    .sentRequestAtMillis(sentRequestMillis)
                    .receivedResponseAtMillis(System.currentTimeMillis())
                    .build()
                code = response.code
            }

            exchange.responseHeadersEnd(response)

            response = response.newBuilder()
                .body(exchange.openResponseBody(response))
                .build()

            // A close request from either side prevents the connection from being reused after
            // this response.
            if ("close".equals(response.request.header("Connection"), ignoreCase = true) ||
                "close".equals(response.header("Connection"), ignoreCase = true)
            ) {
                exchange.noNewExchangesOnConnection()
            }
            // A 204 or 205 must not carry a body; a length of 0 or unknown (-1) passes, but a 204
            // with Content-Length 12 throws.
            if ((code == 204 || code == 205) && (response.body?.contentLength() ?: -1L) > 0L) {
                throw ProtocolException(
                    "HTTP $code had non-zero Content-Length: ${response.body?.contentLength()}"
                )
            }
            return response
        } catch (e: IOException) {
            // When sending had already failed, that earlier exception is thrown, with this read
            // failure attached as suppressed.
            if (sendRequestException != null) {
                sendRequestException.addSuppressed(e)
                throw sendRequestException
            }
            throw e
        }
    }
}
