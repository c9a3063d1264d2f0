package extensions

/**
 * Boolean helpers callable as plain static functions.
 */
object BooleanExtensions {

    /** [value], with null read as false. */
    @JvmStatic
    fun orFalse(value: Boolean?): Boolean = value ?: false
}
