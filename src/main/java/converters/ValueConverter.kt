package converters

/** Converts a value for a Retrofit call, e.g. an object into a request body. */
typealias ValueConverter = retrofit2.Converter<Any?, Any?>
