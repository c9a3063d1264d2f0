package units

/**
 * A size in density-independent pixels, as the picker's compiled box content reads it: [value] is
 * the number of dp.
 */
class Dp(@JvmField val value: Float) {

    /** The same size as a Compose dp. */
    fun toComposeDp(): androidx.compose.ui.unit.Dp = androidx.compose.ui.unit.Dp(value)

    override fun equals(other: Any?): Boolean = other is Dp && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "$value.dp"
}
