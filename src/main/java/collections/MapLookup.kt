package collections

/** Reverse look-ups in option maps (key to shown value). */
object MapLookup {

    /** The key whose value is [value] in [options]; [value] itself when no key maps to it. */
    @JvmStatic
    fun keyOf(value: String, options: Map<String, String>): String =
        options.entries.firstOrNull { it.value == value }?.key ?: value
}
