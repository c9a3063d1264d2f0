package status

/**
 * Reads the bit flags of an ad's status.
 */
object StatusFlags {

    /** True when [status] has every bit of [flag] set. */
    @JvmStatic
    fun has(status: Int, flag: Int): Boolean = (status and flag) == flag
}
