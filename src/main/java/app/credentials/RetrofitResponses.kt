package app.credentials

/** The raw HTTP response behind a Retrofit response. */
internal val <T> retrofit2.Response<T>.response: okhttp3.Response
    get() = raw()

/** The converted body of a successful Retrofit response, else null. */
internal val <T> retrofit2.Response<T>.body: T?
    get() = body()
