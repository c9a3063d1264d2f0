/*
 * Copies each outgoing request, adding the shared user agent and the app's current language in
 * lower case, then passes the copy down the chain.
 */
package util

import okhttp3.Interceptor
import okhttp3.Response
import useragent.UserAgentHolder

/**
 * Adds the app's user agent and language to each request.
 */
class HeaderInterceptor(@JvmField val variant: Int) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // Skipped while the shared value is still empty, so the request keeps its own user agent.
        if (UserAgentHolder.userAgent.isNotEmpty()) {
            builder.header("User-Agent", UserAgentHolder.userAgent)
        }
        val language = LangHelper.currentLanguage()
        if (language.isNotEmpty()) {
            builder.header("Accept-Language", language.lowercase())
        }
        return chain.proceed(builder.build())
    }
}
