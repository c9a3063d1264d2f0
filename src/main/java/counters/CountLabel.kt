package counters

/** The label shown for a count. */
data class CountLabel(val text: String)

/**
 * What a count label is made from: the [mode] of the count (only mode 2 shows the count itself),
 * the [formatter] that writes it and the [fallbackLabel] shown in every other mode.
 */
class CountLabelProvider(
    @JvmField val mode: Int,
    @JvmField val formatter: CountFormatter,
    @JvmField val fallbackLabel: String
)
