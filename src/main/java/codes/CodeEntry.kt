package codes

/** One entry of a code list: the [code] it is looked up by, and its [label]. */
class CodeEntry(val code: String, val label: String) {

    /** The code the entry is looked up by. */
    fun key(): String = code
}
