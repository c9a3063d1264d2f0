package httpbody

/** The media type of a request body, such as "application/json; charset=UTF-8". */
typealias ContentType = okhttp3.MediaType
