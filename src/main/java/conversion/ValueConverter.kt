package conversion

import okhttp3.ResponseBody

/** A Retrofit converter that reads a response body into a value. */
typealias ValueConverter = retrofit2.Converter<ResponseBody, *>
