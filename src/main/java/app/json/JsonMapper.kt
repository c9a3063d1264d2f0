package app.json

/**
 * Maps a value of a decoded JSON document, one mapping per [kind]: kind 0 turns a JSON object into
 * a map keyed by strings (null when the value is not an object); other kinds pass the value on.
 */
class JsonMapper(val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> JsonValues.toValue(JsonValues.asMap(value))
        else -> value
    }
}
