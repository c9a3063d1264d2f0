package network

import okhttp3.Interceptor

/**
 * Adds the app's user agent and language to each request, as the util header interceptor does.
 */
class HeaderInterceptor : Interceptor by util.HeaderInterceptor(0)
