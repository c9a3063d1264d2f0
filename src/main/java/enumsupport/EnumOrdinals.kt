package enumsupport

/**
 * Enum values kept as plain ints: value n + 1 stands for the constant of ordinal n, and 0 for no
 * constant (null).
 */
object EnumOrdinals {

    /** The ordinal of the constant [value] stands for; 0 (no constant) throws, as a null enum would. */
    @JvmStatic
    fun ordinalOf(value: Int): Int {
        if (value == 0) {
            throw NullPointerException("Enum value is null")
        }
        return value - 1
    }

    /** The int values of an enum of [count] constants, in ordinal order: 1 through [count]. */
    @JvmStatic
    fun values(count: Int): IntArray = IntArray(count) { it + 1 }
}
