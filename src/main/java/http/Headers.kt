package http

/**
 * The header fields of an HTTP message, in the order they were added: names keep their case and
 * may repeat. [get] finds the last value of a name, ignoring case.
 */
class Headers(private val namesAndValues: List<String>) {

    /** The number of fields. */
    fun size(): Int = namesAndValues.size / 2

    /** The name of the field at [index]. */
    fun name(index: Int): String = namesAndValues[index * 2]

    /** The value of the field at [index]. */
    fun value(index: Int): String = namesAndValues[index * 2 + 1]

    /** The last value of the field [name], or null when there is none. */
    operator fun get(name: String): String? {
        var i = namesAndValues.size - 2
        while (i >= 0) {
            if (name.equals(namesAndValues[i], ignoreCase = true)) {
                return namesAndValues[i + 1]
            }
            i -= 2
        }
        return null
    }

    override fun toString(): String = buildString {
        for (i in 0 until size()) {
            append(name(i)).append(": ").append(value(i)).append('\n')
        }
    }
}
