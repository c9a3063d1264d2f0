package p5

/** Packed offsets: x in the high 32 bits and y in the low 32 bits, each as the raw bits of a float. */
object h_2 {
    /** The offset x, y packed into one long. */
    @JvmStatic
    fun d(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

    /** Whether the packed offset is a real position: neither coordinate is NaN. */
    @JvmStatic
    fun C(packed: Long): Boolean =
        !Float.fromBits((packed shr 32).toInt()).isNaN() && !Float.fromBits(packed.toInt()).isNaN()

    /**
     * The supporting text under a field, for code that passes the composer itself: [text] in the
     * error colour when [isError], else in the body colour faded; laid out by [modifier].
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun h(
        text: String,
        isError: Boolean,
        modifier: androidx.compose.ui.Modifier?,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int,
    ) {
        val body: @androidx.compose.runtime.Composable () -> Unit = {
            val colors = androidx.compose.material.MaterialTheme.colors
            androidx.compose.material.Text(
                text = text,
                modifier = modifier ?: androidx.compose.ui.Modifier,
                color = if (isError) colors.error else colors.onSurface.copy(alpha = 0.6f),
                style = androidx.compose.material.MaterialTheme.typography.caption,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, 1)
    }
}
