package calls

/** Turns a Retrofit call into the value a service method returns. */
typealias CallAdapterContract = retrofit2.CallAdapter<Any?, Any>
