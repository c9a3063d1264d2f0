package app.util

/** The extra values written with a log line, such as the raw data a failed parse came from. */
object LogExtras {

    /** [values] as one extra of a log line, in their order. */
    @JvmStatic
    fun of(vararg values: Any?): List<Any?> = values.toList()
}
