package app.helpers

import okhttp3.Interceptor
import okhttp3.Request

/** The request the chain is carrying, as the interceptors here read it: [Interceptor.Chain.request]. */
internal val Interceptor.Chain.request: Request
    get() = request()
