package measurement

/**
 * Marks values of measurement log lines as safe to print: the service logger redacts plain
 * arguments, but prints a [Wrapped] value as it is.
 */
object MeasurementLogger {

    /** [value], wrapped to be printed as it is. */
    @JvmStatic
    fun wrap(value: String?): Wrapped = Wrapped(value)

    /** A log argument that is printed as it is. */
    class Wrapped(val value: String?) {
        override fun toString(): String = value.toString()
    }
}
