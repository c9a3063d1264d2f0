package input

/**
 * What a text field holds: its [text], the [selection] (start in the high 32 bits, end in the low
 * 32 bits) and the range being composed by the keyboard, packed the same way ([composition],
 * null when nothing is being composed).
 */
data class EditorValue(
    val text: String,
    val selection: Long,
    val composition: Long? = null,
)
