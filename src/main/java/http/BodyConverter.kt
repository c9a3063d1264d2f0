package http

/** Converts a response body (or a value to send) into the form the caller reads. */
typealias BodyConverter = retrofit2.Converter<Any?, Any?>
