/*
 * Adjusts HTTP calls in one of three ways, chosen by mode. Mode 0 only adds the user agent. Mode 1
 * adds it and, when config allows, strips text in front of a JSON body. Any other value follows a
 * single 307 or 308 redirect by hand.
 */
package app.helpers

import app.logging2.Logger3
import app.usecase.AppServiceLocator
import http.HttpResult
import http.body
import http.Interceptor
import http.ResponseBody
import http.ResponseBodyFactory
import interceptor.InterceptorChain

internal class ResponseInterceptor(private val mode: Int)
    : Interceptor {

    override fun intercept(chain: InterceptorChain): HttpResult {
        var body: ResponseBody? = null
        when (mode) {
            0 -> return chain.proceed(ApiClients.addUserAgent(chain))
            1 -> {
                val request = ApiClients.addUserAgent(chain)
                val response: HttpResult
                if (AppServiceLocator.config().isResponseCleaningEnabled()) {
                    val fullResponse = chain.proceed(request)
                    val responseBody = fullResponse.body
                    if (responseBody != null) {
                        val content = responseBody.string()
                        // Drops anything in front of the JSON payload.
                        val start = content.indexOf("{\"code\"")
                        val cleaned: String
                        // start is -1 when the marker is absent and 0 when the body already begins
                        // with it, and in both cases the content is kept whole. For example,
                        // xx{"code":1} gives start 2 and becomes {"code":1}.
                        if (start > 0) {
                            cleaned = content.substring(start)
                        } else {
                            cleaned = content
                        }
                        if (content != cleaned) {
                            Logger3.debug("NetworkUtils", "Cleaned response: %s", cleaned)
                        }
                        // The response gets a new body built from the text that was read, with the
                        // original content type. When the original body was null, the rebuilt
                        // response has a null body.
                        body = ResponseBodyFactory.create(cleaned, responseBody.contentType())
                    }
                    val builder = fullResponse.newBuilder()
                    builder.body = body
                    response = builder.build()
                } else {
                    response = chain.proceed(request)
                }
                return response
            }
            else -> {
                val request = chain.request
                var response = chain.proceed(request)
                val code = response.code
                // The let block ends in an assignment and so yields Unit, which makes the test
                // true only when Location is missing or empty. In that case the error is logged
                // and the redirect response is returned unchanged. The retried response is
                // returned even if it redirects again.
                if ((code == 307 || code == 308) && response.header("Location")?.takeIf { it.isNotEmpty() }?.let { location ->
                    val modifiedRequest = request.newBuilder()
                    modifiedRequest.url(location)
                    response.body?.close()
                    response = chain.proceed(modifiedRequest.build())
                } == null) {
                    Logger3.error("NetworkUtils", "Redirect interceptor: invalid Location", null)
                }
                return response
            }
        }
    }
}
