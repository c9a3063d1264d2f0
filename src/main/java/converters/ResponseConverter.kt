package converters

/** Converts a response into the value a caller waits for ([reactive.Deferred] for stream sources). */
fun interface ResponseConverter {
    operator fun invoke(response: Any?): Any?
}
