package rxsource

/** Produces the value of a single-value stream into the [emitter] of each subscriber. */
fun interface EmitterSource {

    fun subscribe(emitter: Any?)
}
