package app.types

/**
 * Checks on request parameter values.
 */
object ParamType {

    /** Whether [value] is set to something other than blanks. */
    @JvmStatic
    fun hasValue(value: String?): Boolean = !value.isNullOrBlank()
}
