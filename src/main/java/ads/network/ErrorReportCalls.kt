package ads.network

import app.errorreport.ErrorReportApi
import retrofit2.Call
import retrofit2.Response

/** The call that fetches the error types offered by the ad error report. */
internal val ErrorReportApi.errorTypes: Call<List<app.error.ErrorTypesResponse>>
    get() = getErrorTypes()

/** The raw HTTP response behind this Retrofit response. */
internal val <T> Response<T>.raw: okhttp3.Response
    get() = raw()

/** The decoded body, null when the call did not succeed. */
internal val <T> Response<T>.body: T?
    get() = body()
