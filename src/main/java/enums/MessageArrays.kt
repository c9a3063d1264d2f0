package enums

/**
 * Maps renderer codes (1 LEGACY, 2 LATEST, 0 none) to the ordinals of the renderer enum.
 */
object MessageArrays {

    /** The ordinal of the renderer [code]: 0 for LEGACY, 1 for LATEST, -1 for none or unknown. */
    @JvmStatic
    fun ordinal(code: Int): Int = when (code) {
        1 -> 0
        2 -> 1
        else -> -1
    }
}
