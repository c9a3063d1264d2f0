package http

/** A form-encoded (application/x-www-form-urlencoded) request body, as OkHttp writes it. */
typealias FormBody = okhttp3.FormBody

/**
 * A form body of the already-encoded [encodedNames] and [encodedValues], paired by position,
 * written `FormBody(names, values)`; both lists must be of the same size.
 */
operator fun okhttp3.FormBody.Companion.invoke(encodedNames: List<String>, encodedValues: List<String>): FormBody {
    require(encodedNames.size == encodedValues.size) { "names and values differ in size" }
    val builder = okhttp3.FormBody.Builder()
    for (i in encodedNames.indices) {
        builder.addEncoded(encodedNames[i], encodedValues[i])
    }
    return builder.build()
}
