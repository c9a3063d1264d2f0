package enums

/**
 * The constants of an enum that is stored as plain ints, its ordinals.
 */
object UnboxedEnum {

    /**
     * The ordinals 0 until [count] of an enum with [count] constants.
     */
    @JvmStatic
    fun values(count: Int): IntArray = IntArray(count) { it }
}
