package maps

import collect.Checks

/**
 * Collects the entries of a read-only map keyed by class name (such as the assisted view model
 * factories of a view-model component) and builds it, in the order of [put]: the project's
 * [sinks.ResultSink], with the entry checks of the map builders (no null key or value).
 */
class ResultSink(expectedSize: Int) {
    private val sink = sinks.ResultSink(Checks.requireNonNegative(expectedSize, "expectedSize"))

    /** Adds the entry of [key]; neither may be null. */
    fun put(key: String?, value: Any?): ResultSink {
        Checks.requireEntry(key, value)
        sink.put(key, value)
        return this
    }

    /** The map of the entries put so far. */
    fun build(): Map<String, Any> = sink.build()
}
