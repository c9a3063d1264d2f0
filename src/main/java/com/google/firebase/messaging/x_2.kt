package com.google.firebase.messaging

/**
 * Holder of the collaborators a use case, a view model helper or a client builder works with;
 * each caller knows what it put in each slot.
 */
class x_2 {

    @JvmField
    var a_7: Any? = null

    @JvmField
    var b: Any? = null

    @JvmField
    var c: Any? = null

    @JvmField
    var d: Any? = null

    @JvmField
    var e: Any? = null

    @JvmField
    var f: Any? = null

    constructor()

    /**
     * A client builder: [c] holds the converter factories and [d] the call adapter factories, both
     * empty at first.
     */
    constructor(kind: Int) {
        c = ArrayList<Any>()
        d = ArrayList<Any>()
    }

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?) {
        a_7 = first
        b = second
        c = third
        d = fourth
        e = fifth
    }

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, sixth: Any?) :
        this(first, second, third, fourth, fifth) {
        f = sixth
    }

    /** Client builder: sets the base URL of the adapter ([b]). */
    fun b(baseUrl: String) {
        b = baseUrl
    }

    /**
     * Client builder: the Retrofit adapter on the call factory [a_7] and base URL [b], with the
     * converter factories of [c] and the call adapter factories of [d], in their order.
     */
    fun c(): retrofit2.Retrofit {
        val builder = retrofit2.Retrofit.Builder()
            .callFactory(a_7 as okhttp3.Call.Factory)
            .baseUrl(b as String)
        for (factory in c as List<*>) {
            builder.addConverterFactory(factory as retrofit2.Converter.Factory)
        }
        for (factory in d as List<*>) {
            builder.addCallAdapterFactory(factory as retrofit2.CallAdapter.Factory)
        }
        return builder.build()
    }

    /**
     * Login use case: signs in with the email and password of [request] through the account
     * service held in [a_7]; a successful answer holds the opened session, a failed one the HTTP
     * error.
     */
    suspend fun login(request: requests.CredentialsRequest): results.Value =
        try {
            val response = (a_7 as accountapi.AccountApi).login(request).execute()
            val body = response.body()
            if (response.isSuccessful && body != null) {
                app.usecase.Success(account.AccountSession(null, body.authentication?.token))
            } else {
                app.usecase.ErrorState(retrofit2.HttpException(response))
            }
        } catch (e: kotlin.coroutines.cancellation.CancellationException) {
            throw e
        } catch (e: Throwable) {
            app.usecase.ErrorState(e)
        }
}
