package headers

import http.Headers

/**
 * Collects header fields for a [Headers]; [kind] only tells which caller builds it.
 */
class HeadersBuilder(val kind: Int) {
    private val namesAndValues = ArrayList<String>(20)

    /** Adds the field [name] with [value], trimmed, after the ones already added. */
    fun add(name: String, value: String): HeadersBuilder {
        namesAndValues.add(name)
        namesAndValues.add(value.trim())
        return this
    }

    fun build(): Headers = Headers(ArrayList(namesAndValues))
}
